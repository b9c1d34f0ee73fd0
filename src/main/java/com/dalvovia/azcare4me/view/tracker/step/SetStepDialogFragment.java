/*
 * Lets the user type a custom daily step goal into a text field, which opens pre-filled with the
 * goal stored through TrackerUtil. The fragment handles clicks for both buttons itself: exit
 * closes the dialog, while set parses the entry, rejects 0 with a toast, and otherwise stores the
 * goal, calls the listener given to setUpdateData and closes. Creating the fragment also logs an
 * analytics screen and a select_content event.
 */
package com.dalvovia.azcare4me.view.tracker.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.AlertSetStepBinding;
import com.dalvovia.azcare4me.network.GetUploadTrackerStepsGoalNetwork;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogListener;

public class SetStepDialogFragment extends DialogFragment implements View.OnClickListener{
    private AlertSetStepBinding binding;

    private UpdateDialogListener updateDialogListener;

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_exit:
                dismiss();
                break;
            case R.id.setBtn:
                // an empty or non-numeric entry is treated like 0
                int stepGoal;
                try {
                    // Entries outside the int range, such as 3000000000, also throw here and so
                    // get the 0 toast; any other nonzero value is stored as is.
                    stepGoal = Integer.parseInt(binding.editStepGoal.getText().toString());
                } catch (NumberFormatException e) {
                    stepGoal = 0;
                }
                if (stepGoal == 0) {
                    Toast.makeText(getActivity(), "Your step goal cannot be 0!", Toast.LENGTH_SHORT).show();
                } else {
                    TrackerUtil.setStepGoal(getContext(), stepGoal);
                    // setUpdateData must have been called first, since the listener is used
                    // without a null check.
                    updateDialogListener.onUpdate();
                    dismiss();
                }
                break;
        }
    }

    public static SetStepDialogFragment newInstance() {
        return new SetStepDialogFragment();
    }

    /**
     * Runs once each time the fragment is created, before its view exists, so each opening records
     * one screen view under "Trackers" and one select_content event tagged with this class name.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle   =   new Bundle();
        bundle.putString("content_type", "SetStepDialogFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "Trackers", null);
        MyApplication.getFirebaseInstance().logEvent("select_content", bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater,
                R.layout.alert_set_step, container, false);
        View view = binding.getRoot();
        binding.btnExit.setOnClickListener(this);

        // With no stored goal (0), the field keeps whatever text the layout gives it.
        if (TrackerUtil.getStepGoal(getContext())!=0) {
            int stepGoal = TrackerUtil.getStepGoal(getContext());
            binding.editStepGoal.setText(String.valueOf(stepGoal));
        }
        binding.setBtn.setOnClickListener(this);
        return view;
    }

    private void callNetwork() {
        MyApplication.addJobInBackground(new GetUploadTrackerStepsGoalNetwork(0,
                binding.editStepGoal.getText().toString()));
    }

    public void setUpdateData(UpdateDialogListener updateDialogListener) {
        this.updateDialogListener = updateDialogListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
