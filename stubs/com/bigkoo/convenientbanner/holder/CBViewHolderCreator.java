// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): the factory of page holders.
package com.bigkoo.convenientbanner.holder;

/**
 * Gives the holder for a new page; the banner calls createView and UpdateUI on it right away.
 */
public interface CBViewHolderCreator<H> {

    H createHolder();
}
