/*
 * Stand-in for Fragmentation (me.yokeyword.fragmentation): SupportActivity, an AppCompatActivity
 * that hosts a stack of SupportFragment pages in one container. The root page and every started
 * page are entries of the support FragmentManager's back stack.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /** Adds the first page to the container, as the bottom of the page stack. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        FragmentStack.push(getSupportFragmentManager(), containerId, null, toFragment);
    }

    /**
     * The top page's onBackPressedSupport() has the first say; otherwise the top page is popped
     * when more than one page is stacked, and with one page or none the activity finishes.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        SupportFragment top = FragmentStack.top(fm, 0);
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        if (fm.getBackStackEntryCount() > 1) {
            FragmentStack.pop(fm);
        } else {
            finish();
        }
    }
}
