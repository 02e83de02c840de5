/*
 * Routes keyboard editor actions from a text field to the search activity's onSearchAction,
 * passing the view, action id and key event unchanged.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
  private final JobGetSearchActivity activity;

  private EditorActionListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(JobGetSearchActivity activity) {
    return new EditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // The activity's boolean is returned as is, so true marks the action as consumed and stops the
    // framework's default handling.
    return activity.onSearchAction(view, actionId, event);
  }
}
