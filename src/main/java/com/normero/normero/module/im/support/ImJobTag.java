/*
 * Declares an empty interface with no methods or constants.
 */
package com.normero.normero.module.im.support;

public interface ImJobTag {
}
