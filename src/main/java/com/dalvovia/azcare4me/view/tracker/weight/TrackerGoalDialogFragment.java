/*
 * Shows a goal progress dialog for either steps or weight, chosen by the type and current value
 * passed to newInstance. onCreateDialog inflates and binds the views with ButterKnife. init then
 * reads the arguments, picks the icon, title and message, and wires the exit button, which
 * notifies the setUpdateData listener before closing. Type 0 compares the value with the stored
 * step goal; type 1 hands the stored weight goal and the value to WeightCalculation.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogListener;

public class TrackerGoalDialogFragment extends DialogFragment {

    private static final String TRACKER_TYPE = "trackerType";
    private static final String CUR_VALUE = "curValue";

    public Unbinder unbinder;

    @BindView(R.id.text_day)
    public TextView textTitle;

    @BindView(R.id.exitBtn)
    public ImageView exitBtn;

    @BindView(R.id.goalMsg)
    public TextView goalMsg;

    @BindView(R.id.tracker_goal_icon)
    public ImageView trackerGoalIcon;

    @BindView(R.id.goalTitle)
    public TextView goalTitle;

    private UpdateDialogListener updateDialogListener;

    private void init(AlertDialog dialog) {
        // Without both argument keys, type stays 0 and curValue stays 0, so the steps view is
        // shown with no progress.
        int type = 0;
        float curValue = 0;

        if (getArguments().containsKey(TRACKER_TYPE) && getArguments().containsKey(CUR_VALUE)) {
            type = getArguments().getInt(TRACKER_TYPE);
            curValue = getArguments().getFloat(CUR_VALUE);
        }

        String msg = null;
        String title = null;

        if (type == 0) {
            textTitle.setText(R.string.steps);
            // A stored step goal of 0 is turned into -1 to mean no goal is set, which selects
            // step_goal_msg3 and step_icon_r.
            int stepGoal = TrackerUtil.getStepGoal(getContext()) != 0 ? TrackerUtil.getStepGoal(getContext()) : -1;

            if (stepGoal == -1) {
                msg = getActivity().getString(R.string.step_goal_msg3);
                trackerGoalIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.step_icon_r));
            } else {
                // At or past the goal, the dialog shows step_icon_g and step_goal_msg1; below it,
                // it shows step_icon_y, step_goal_msg2 and a remaining count. For goal 10000 and
                // value 7500.6, the cast drops the fraction and the title reads 2500 steps
                // remaining.
                if (curValue >= stepGoal) {
                    trackerGoalIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.step_icon_g));
                    msg = String.format(getActivity().getString(R.string.step_goal_msg1), String.valueOf(stepGoal));
                } else if (curValue < stepGoal) {
                    trackerGoalIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.step_icon_y));
                    msg = String.format(getActivity().getString(R.string.step_goal_msg2), String.valueOf(stepGoal));
                    title = stepGoal - (int) curValue + " steps remaining";
                }
            }
        } else if (type == 1) {
            textTitle.setText(R.string.weight);
            int weightGoal = TrackerUtil.getWeightGoal(getContext());
            // WeightCalculation sets the icon itself and then supplies the message and title text.
            WeightCalculation calculation = new WeightCalculation(getActivity(), weightGoal, curValue);
            calculation.calculateWeightDialog(trackerGoalIcon);
            msg = calculation.getResultDialog();
            title = calculation.getTitleDialog();
        }

        // For a type other than 0 or 1, title and msg stay null and both text views are set to
        // null.
        goalTitle.setText(title);
        goalMsg.setText(msg);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When set through setUpdateData, the listener is told to refresh before the
                // dialog closes.
                if (updateDialogListener != null) {
                    updateDialogListener.onUpdate();
                }
                dialog.dismiss();
            }
        });

    }

    public TrackerGoalDialogFragment() {
    }

    public static TrackerGoalDialogFragment newInstance(int type, float curValue) {
        TrackerGoalDialogFragment dialogFragment = new TrackerGoalDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TRACKER_TYPE, type);
        args.putFloat(CUR_VALUE, curValue);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.alert_tracker_goal, null);
        unbinder = ButterKnife.bind(this, view);
        builder.setView(view);
        AlertDialog dialog = builder.create();

        // init runs after bind because it writes to the bound views.
        init(dialog);

        Bundle bundle = new Bundle();
        String screenName = "TrackerGoalDialogFragment";
        bundle.putString("content_type", screenName);
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), screenName, null);
        MyApplication.getFirebaseInstance().logEvent("select_content", bundle);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setUpdateData(UpdateDialogListener listener) {
        updateDialogListener = listener;
    }

}
