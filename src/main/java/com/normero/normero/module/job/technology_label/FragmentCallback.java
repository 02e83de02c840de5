/*
 * Callback contract notified with a fragment once it is ready.
 */
package com.normero.normero.module.job.technology_label;

import me.yokeyword.fragmentation.SupportFragment;

public interface FragmentCallback {
    void onFragmentReady(SupportFragment fragment);
}
