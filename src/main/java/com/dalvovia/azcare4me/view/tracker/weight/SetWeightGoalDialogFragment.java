/*
 * Lets the user pick one of three weight goal types with the w1, w2 and w3 toggles and type a goal
 * number into the matching text box, then saves and uploads the goal. The checked toggle sets
 * targetGoal to 1, 2 or 3 and enables only its box. Each box's TextWatcher copies that box's text
 * into weightGoal, so weightGoal holds the text of whichever box changed last. On set, both fields
 * are validated, sent as a background job and saved through TrackerUtil, and the listener from
 * setUpdateData is told to refresh.
 */
package com.dalvovia.azcare4me.view.tracker.weight;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentDisclaimerDialogBinding;
import com.dalvovia.azcare4me.entity.StateView;
import com.dalvovia.azcare4me.network.GetUploadTrackerWeightGoalNetwork;
import com.dalvovia.azcare4me.util.TrackerUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogListener;

import java.util.HashMap;

public class SetWeightGoalDialogFragment extends DialogFragment implements View.OnClickListener {
    private FragmentDisclaimerDialogBinding binding;
    private StateView item;
    private Handler handler;
    private UpdateDialogListener updateDialogListener;

    private String title;

    /**
     * 0 means no goal type chosen yet; 1 to 3 match the w1 to w3 toggles.
     */
    private int targetGoal;
    /**
     * Raw text of the last changed answer box, not necessarily the enabled one.
     */
    private String weightGoal;

    private HashMap<Integer, Boolean> checkboxChoice;
    private HashMap<Integer, String> stringChoice;
    private HashMap<Integer, String[]> stringChoiceArr;

    public static SetWeightGoalDialogFragment newInstance(String title) {
        SetWeightGoalDialogFragment fragment = new SetWeightGoalDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Exactly one argument is expected to be true: that box is enabled and focused and the other
     * two are emptied. Emptying them fires their watchers, so after picking w1 weightGoal is empty
     * until the w1 box is edited again.
     */
    public void enableTextView(boolean w1, boolean w2, boolean w3) {
        binding.w1AnswerTxt.setEnabled(w1);
        binding.w2AnswerTxt.setEnabled(w2);
        binding.w3AnswerTxt.setEnabled(w3);
        if (w1) {
            binding.w1AnswerTxt.requestFocus();
            binding.w2AnswerTxt.setText("");
            binding.w3AnswerTxt.setText("");
        }
        if (w2) {
            binding.w2AnswerTxt.requestFocus();
            binding.w1AnswerTxt.setText("");
            binding.w3AnswerTxt.setText("");
        }
        if (w3) {
            binding.w3AnswerTxt.requestFocus();
            binding.w1AnswerTxt.setText("");
            binding.w2AnswerTxt.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit: {
                dismiss();
                break;
            }
            case R.id.setBtn: {
                // Checks run in order: a goal type first, then a goal that is not null, empty or
                // 0. Only when both pass are the values uploaded, saved and the listener notified.
                if (targetGoal == 0) {
                    Toast.makeText(getActivity(), "Please set your weight goal type!", Toast.LENGTH_SHORT).show();
                } else if (weightGoal == null || weightGoal.equals("") || weightGoal.equals("0")) {
                    Toast.makeText(getActivity(), "Your weight goal cannot be 0!", Toast.LENGTH_SHORT).show();
                } else {
                    callNetwork();
                    // The upload job gets the raw strings, while local storage parses weightGoal
                    // to an int.
                    TrackerUtil.setWeightGoal(getContext(), Integer.parseInt(weightGoal));
                    TrackerUtil.setWeightType(getContext(), targetGoal);
                    // updateDialogListener must have been set through setUpdateData before this
                    // point.
                    updateDialogListener.onUpdate();
                    dismiss();
                }
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here, before the dialog's content is set, which
        // requestFeature requires.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_disclaimer_dialog, container, false);

        View v = binding.getRoot();

        if (getArguments() != null && getArguments().containsKey("title")) {
            title = getArguments().getString("title");
        }

        binding.btnExit.setOnClickListener(this);

        // Watchers are attached before the saved goal is restored below, so restoring a box's text
        // also fills weightGoal.
        binding.w1AnswerTxt.addTextChangedListener(w1Watcher);
        binding.w2AnswerTxt.addTextChangedListener(w2Watcher);
        binding.w3AnswerTxt.addTextChangedListener(w3Watcher);

        binding.setBtn.setOnClickListener(this);

        // A saved goal is restored only when both type and value are non-zero. For type 2 and goal
        // 80, w2 is checked, its box shows 80 and targetGoal becomes 2.
        if (TrackerUtil.getWeightType(getContext()) != 0 && TrackerUtil.getWeightGoal(getContext()) != 0) {
            int type = TrackerUtil.getWeightType(getContext());
            int weightGoal = TrackerUtil.getWeightGoal(getContext());
            switch (type) {
                case 1: {
                    binding.w1.setChecked(true);
                    binding.w1AnswerTxt.setText(String.valueOf(weightGoal));
                    this.targetGoal = 1;
                    break;
                }
                case 2: {
                    binding.w2.setChecked(true);
                    binding.w2AnswerTxt.setText(String.valueOf(weightGoal));
                    this.targetGoal = 2;
                    break;
                }
                case 3: {
                    binding.w3.setChecked(true);
                    binding.w3AnswerTxt.setText(String.valueOf(weightGoal));
                    this.targetGoal = 3;
                    break;
                }
            }
        }

        // The check listeners are attached after the restore, so restoring does not call
        // enableTextView and clear the restored text. Unchecking does nothing; only the newly
        // checked toggle updates targetGoal.
        binding.w1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    targetGoal = 1;
                    enableTextView(true, false, false);
                }
            }
        });

        binding.w2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    targetGoal = 2;
                    enableTextView(false, true, false);
                }
            }
        });

        binding.w3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    targetGoal = 3;
                    enableTextView(false, false, true);
                }
            }
        });

        return v;
    }

    private void callNetwork() {
        // Queues the upload through MyApplication, passing the goal type and goal text as strings,
        // e.g. "2" and "80".
        MyApplication.addJobInBackground(new GetUploadTrackerWeightGoalNetwork(
                0,
                String.valueOf(targetGoal),
                weightGoal));
    }

    public void setUpdateData(UpdateDialogListener listener) {
        updateDialogListener = listener;
    }

    /**
     * Only afterTextChanged acts; it copies the whole w1 box into weightGoal, and the w2 and w3
     * watchers below do the same for their boxes.
     */
    public final TextWatcher w1Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            weightGoal = binding.w1AnswerTxt.getText().toString();
        }
    };

    public final TextWatcher w2Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            weightGoal = binding.w2AnswerTxt.getText().toString();
        }
    };

    public final TextWatcher w3Watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            weightGoal = binding.w3AnswerTxt.getText().toString();
        }
    };
}
