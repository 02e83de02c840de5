/*
 * Callback for a letter being picked, giving its index and the selected string.
 */
package com.normero.normero.module.contacts.widget;

public interface LetterSelectListener {
    public void onLetterSelected(int index, String selectStr);
}
