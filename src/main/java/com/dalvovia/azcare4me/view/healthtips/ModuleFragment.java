/*
 * Lists health tips. onCreateView inflates the layout, wires the back button, requests the list
 * while a progress view covers the RecyclerView, and logs the screen to Firebase Analytics. The
 * reply arrives on the main thread as an EventBus event. A type 1 result with items gets a fresh
 * adapter and layout manager, an empty one gets a no_data toast, and a failure gets a
 * modules_failed toast.
 */
package com.dalvovia.azcare4me.view.healthtips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.FragmentModuleBinding;
import com.dalvovia.azcare4me.event.ModuleEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModuleFragment extends BaseFragment {
    private FragmentModuleBinding binding;
    private ModuleAdapter mAdapter;

    /**
     * The request carries no id; the handlers below undo the progress swap once a reply arrives.
     */
    private void callNetwork() {
        AnimationUtils.showView(binding.rv, binding.progress, false, true);
        MessageController.init().initNetwork(196609, null);
    }
    public ModuleFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_module, container, false);
        View view = binding.getRoot();

        // init and callNetwork run after the binding exists, since both reach views through it.
        init();
        callNetwork();
        Bundle bundle = new Bundle();
        // The select-content event is tagged with content type ModuleFragment, and the current
        // screen is named HealthTips.
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "ModuleFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "HealthTips",null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        return view;
    }

    private void init(){
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button forwards to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetList moduleEvent) {
        // The progress view is removed for any result; a type other than 1 changes nothing else.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        if (moduleEvent.getType() == 1) {
            if (moduleEvent.getList().size() > 0) {
                // A new adapter is built for each result, so a repeated reply replaces the rows
                // instead of appending to them.
                mAdapter = new ModuleAdapter(new ArrayList<>());
                mAdapter.clear();
                mAdapter.addAll(moduleEvent.getList());

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                binding.rv.setLayoutManager(mLayoutManager);
                binding.rv.setAdapter(mAdapter);
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetListFailed moduleEvent) {
        AnimationUtils.showView(binding.rv, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.modules_failed), Toast.LENGTH_SHORT).show();
    }
}
