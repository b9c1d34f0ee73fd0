/*
 * Turns the stored weight-goal type, a target in whole kg and a current weight into a status icon,
 * a result message, a "kg remaining" title and a graph title. calculateWeightDialog must run
 * before any getter, because until then the getters return null. The goal type is read from
 * TrackerUtil on every call, while the target and current values are fixed when the object is
 * built. The icon is optional: with null only the strings are set.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.TrackerUtil;

public class WeightCalculation {

    private final Context context;
    private final int targettedGoal;
    private final float curVal;
    /**
     * Set only by calculateWeightDialog. titleDialog is assigned only when the goal has not been
     * met, so it stays null whenever the goal is reached.
     */
    private String graphTitle, resultDialog, titleDialog;

    public WeightCalculation(Context context, int targettedGoal, float curVal) {
        this.context = context;
        this.targettedGoal = targettedGoal;
        this.curVal = curVal;
    }

    /**
     * Branches on type 0 (none), 3 (gain), 1 (reduce) and 2 (maintain); any other value is handled
     * like 0. In each branch the int target is widened to float for the comparisons. Example:
     * reduce with target 70 and current 72.5 gives the yellow icon and "2.50 kg remaining".
     */
    public void calculateWeightDialog(@Nullable ImageView icon) {
        if (TrackerUtil.getWeightType(context) == 0) {
            if (icon != null)
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_r));
            resultDialog = context.getString(R.string.weight_goal_msg3);
            graphTitle = "Set a goal weight";
        } else if (TrackerUtil.getWeightType(context) == 3) {
            // gain weight: goal reached once the current weight is at or above it
            if (curVal >= targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_g));
                resultDialog = String.format(context.getString(R.string.weight_goal_msg1),
                        String.valueOf(targettedGoal));
            } else if (curVal < targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                resultDialog = String.format(context.getString(R.string.weight_goal_msg2),
                        String.valueOf(targettedGoal));
                titleDialog = String.format("%.2f", targettedGoal - this.curVal) + " kg remaining";
            }
            graphTitle = "Gain  weight to " + targettedGoal + " kg";
        } else if (TrackerUtil.getWeightType(context) == 1) {
            // reduce weight: goal reached once the current weight is at or below it
            if (curVal <= targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_g));
                resultDialog = String.format(context.getString(R.string.weight_goal_msg1),
                        String.valueOf(targettedGoal));
            } else if (curVal > targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                resultDialog = String.format(context.getString(R.string.weight_goal_msg2),
                        String.valueOf(targettedGoal));
                titleDialog = String.format("%.2f", curVal - targettedGoal) + " kg remaining";
            }
            graphTitle = "Reduce weight to " + targettedGoal + " kg";
        } else if (TrackerUtil.getWeightType(context) == 2) {
            // Uses exact float equality: 70.0 against a target of 70 counts as met, while 70.01
            // falls through to the over branch and gives "0.01 kg remaining".
            if (curVal == targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_g));
                // Unlike the other met messages, this one is formatted with the current weight
                // rather than the target.
                resultDialog = String.format(context.getString(R.string.weight_goal_msg4),
                        String.valueOf(curVal));
            } else if (curVal > targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                resultDialog = String.format(context.getString(R.string.weight_goal_msg5),
                        String.valueOf(targettedGoal));
                titleDialog = String.format("%.2f", curVal - targettedGoal) + " kg remaining";
            } else if (curVal < targettedGoal) {
                if (icon != null)
                    icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_y));
                resultDialog = String.format(context.getString(R.string.weight_goal_msg5),
                        String.valueOf(targettedGoal));
                titleDialog = String.format("%.2f", targettedGoal - curVal) + " kg remaining";
            }
            graphTitle = "Maintain weight to " + targettedGoal + " kg";
        } else {
            if (icon != null)
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weight_icon_r));
            resultDialog = context.getString(R.string.weight_goal_msg3);
            graphTitle = "Set a goal weight";
        }
    }

    public String getGraphTitle() {
        return graphTitle;
    }

    public String getResultDialog() {
        return resultDialog;
    }

    public String getTitleDialog() {
        return titleDialog;
    }
}
