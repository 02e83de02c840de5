/*
 * Callback the square fragment uses to ask its host to switch tabs.
 */
package com.normero.normero.module.square;

public interface TabSwitchListener {
    void selectTab(int position);
}
