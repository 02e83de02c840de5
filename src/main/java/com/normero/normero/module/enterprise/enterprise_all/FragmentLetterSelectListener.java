/*
 * Adapts the contacts widget's LetterSelectListener to the fragment. Each selection's index and
 * letter are forwarded unchanged to the fragment's onLetterSelected, and create is the only way to
 * build an instance.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import com.normero.normero.module.contacts.widget.LetterSelectListener;

final class FragmentLetterSelectListener implements LetterSelectListener{
  private final EnterpriseAllListFragment fragment;

  private FragmentLetterSelectListener(EnterpriseAllListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLetterSelected(int index, String letter) {
    fragment.onLetterSelected(index, letter);
  }

  public static LetterSelectListener create(EnterpriseAllListFragment fragment) {
    return new FragmentLetterSelectListener(fragment);
  }
}
