/*
 * Connects a TrackerGoalDialogFragment to its inflated layout: the constructor finds the five
 * views by id and assigns them to the fragment's fields, and unbind sets those fields back to
 * null.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class TrackerGoalDialogFragment_ViewBinding implements Unbinder {
  private TrackerGoalDialogFragment target;

  @UiThread
  public TrackerGoalDialogFragment_ViewBinding(TrackerGoalDialogFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is absent or the view is not of the
    // expected class; the text_day view fills textTitle.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textTitle'", TextView.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", ImageView.class);
    target.goalMsg = Utils.findRequiredViewAsType(source, R.id.goalMsg, "field 'goalMsg'", TextView.class);
    target.trackerGoalIcon = Utils.findRequiredViewAsType(source, R.id.tracker_goal_icon, "field 'trackerGoalIcon'", ImageView.class);
    target.goalTitle = Utils.findRequiredViewAsType(source, R.id.goalTitle, "field 'goalTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerGoalDialogFragment target = this.target;
    // Clearing target first makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.exitBtn = null;
    target.goalMsg = null;
    target.trackerGoalIcon = null;
    target.goalTitle = null;
  }
}
