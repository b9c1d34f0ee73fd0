/*
 * Shows a step-goal picker dialog with three fixed choices (8000, 10000 and 12500) and preselects
 * the goal stored through TrackerUtil when it matches one of them. The chosen value lives in
 * stepsGoal, which the radio group listener updates on each change. Pressing set writes stepsGoal
 * back through TrackerUtil, notifies the listener given to setUpdateData and closes the dialog,
 * while exit only closes it. The title comes from the arguments bundle filled by newInstance.
 */
package com.dalvovia.azcare4me.view.tracker.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentTrackerStepGoalDialogBinding;
import com.dalvovia.azcare4me.network.GetUploadTrackerStepsGoalNetwork;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogListener;

public class AddWeightHeightDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentTrackerStepGoalDialogBinding binding;
    /**
     * Starts at 8000, the first option; onCreateView sets it to the stored goal when that is one
     * of the options, so pressing set without touching the radio group keeps the stored goal.
     */
    private int stepsGoal = 8000;
    private String title;

    /**
     * Must be set through setUpdateData before the set button is pressed, because its onUpdate is
     * called without a null check.
     */
    private UpdateDialogListener updateDialogListener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                dismiss();
                break;
            case R.id.setBtn:
                if (stepsGoal == 0) {
                    Toast.makeText(getActivity(), "Your step goal cannot be 0!", Toast.LENGTH_SHORT).show();
                } else {
                    callNetwork();
                    dismiss();
                }
                break;
        }
    }

    /**
     * The title goes into the arguments bundle, so the framework keeps it when it re-creates the
     * fragment, and onCreateView reads it back under the key "title".
     */
    public static AddWeightHeightDialogFragment newInstance(String title) {
        AddWeightHeightDialogFragment f = new AddWeightHeightDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features have to be requested before the window gets its content, so this runs
        // first, before DialogFragment attaches the view returned here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tracker_step_goal_dialog, container, false);
        View view = binding.getRoot();

        if (getArguments() != null && getArguments().containsKey("title"))
            title = getArguments().getString("title");

        // Any nonzero stored goal other than 10000 or 12500 checks the 8000 option and leaves
        // stepsGoal at 8000, and a stored 0 checks nothing. These setChecked calls run before the
        // radio group listener is attached, so they never reach it, which is why the 10000 and
        // 12500 cases assign stepsGoal themselves.
        if (TrackerUtil.getStepGoal(getContext()) != 0) {
            switch (TrackerUtil.getStepGoal(getContext())) {
                case 8000:
                    binding.goal7k.setChecked(true);
                    break;
                case 10000:
                    binding.goal10k.setChecked(true);
                    stepsGoal = 10000;
                    break;
                case 12500:
                    binding.goal12k.setChecked(true);
                    stepsGoal = 12500;
                    break;
                default:
                    binding.goal7k.setChecked(true);
                    break;
            }
        }

        binding.textTitle.setText(title);

        binding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Saves the current stepsGoal (for example 12500 after the third option is picked), then
        // lets the listener refresh before the dialog closes.
        binding.setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerUtil.setStepGoal(getContext(), stepsGoal);
                updateDialogListener.onUpdate();
                dismiss();
            }
        });

        // Maps the checked radio id to its goal. Any other id, such as -1 when the group's check
        // is cleared, falls back to 8000.
        binding.radioGroupStep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.goal7k:
                        stepsGoal = 8000;
                        break;
                    case R.id.goal10k:
                        stepsGoal = 10000;
                        break;
                    case R.id.goal12k:
                        stepsGoal = 12500;
                        break;
                    default:
                        stepsGoal = 8000;
                        break;
                }
            }
        });

        return view;
    }

    private void callNetwork() {
        MyApplication.addJobInBackground(new GetUploadTrackerStepsGoalNetwork(0,
                String.valueOf(stepsGoal)));
    }

    public void setUpdateData(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }
}
