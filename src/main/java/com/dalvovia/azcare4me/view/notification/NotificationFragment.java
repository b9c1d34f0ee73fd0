/*
 * Lists the user's notifications and turns row actions into background network jobs. onCreateView
 * reads the IS_ACK flag, sets up the adapter and queues a GetNotificationNetwork job. EventBus
 * events delivered on the main thread then fill the list or show the empty layout. Row clicks
 * arrive at handleMessage as Handler messages that queue CallURLNetwork jobs, and each URL result,
 * success or failure, reloads the list.
 */
package com.dalvovia.azcare4me.view.notification;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentNotificationBinding;
import com.dalvovia.azcare4me.event.NotificationEvent;
import com.dalvovia.azcare4me.event.UrlEvent;
import com.dalvovia.azcare4me.network.CallURLNetwork;
import com.dalvovia.azcare4me.network.GetNotificationNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationFragment extends BaseFragment implements Handler.Callback {

    private FragmentNotificationBinding binding;

    private NotificationAdapter adapter;

    private Boolean isAck = false;

    /**
     * Shows the progress view (showView with false) before queuing the job. Each result and
     * failure handler below calls showView with true to switch back to the list.
     */
    private void callNetwork(Boolean isAck) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        MyApplication.addJobInBackground(new GetNotificationNetwork(1, isAck));
    }

    private void callUrl(String url) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        MyApplication.addJobInBackground(new CallURLNetwork(1, url));
    }

    private void initList() {
        // The fragment itself is the Handler.Callback that the adapter passes on to each row
        // holder.
        adapter = new NotificationAdapter(this, new ArrayList<Notification>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(binding.recyclerview.getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        // The bundle is empty, so onCreateView finds no IS_ACK key and getBoolean yields false.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false);
        View view = binding.getRoot();
        Bundle arg = getArguments();
        if (arg != null) {
            isAck = arg.getBoolean("IS_ACK");
        }
        initList();
        // The list is requested on every view creation, so recreating this view reloads it from
        // the server.
        callNetwork(isAck);
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationEvent.OnGetList event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only type 1 results update the list; other types just hide the progress view.
        switch (event.getType()) {
            case 1:
                if (event.getList().size() > 0) {
                    // clear does not notify by itself, hence the explicit notifyDataSetChanged,
                    // and addAll notifies again after appending.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    binding.layoutNoData.setVisibility(View.GONE);
                    adapter.addAll(event.getList());
                } else {
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    binding.layoutNoData.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NotificationEvent.OnGetListFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlEvent.OnSent event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Reloads after both success and failure, so the rows are refreshed from the server after
        // each yes or no action.
        callNetwork(isAck);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlEvent.OnSentFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        callNetwork(isAck);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The what codes match NotificationBindingHolder: 123 and 456 carry the yes and no URLs,
        // and 789 carries the mark-read URL. Returning false leaves other messages unhandled. The
        // holder sends urlMarkRead without a null check, so case 789 guards against null.
        switch (msg.what) {
            case 123:
                callUrl(msg.obj.toString());
                return true;
            case 456:
                callUrl(msg.obj.toString());
                return true;
            case 789:
                // marking as read runs without showing the progress view
                if (msg.obj != null) {
                    MyApplication.addJobInBackground(new CallURLNetwork(1, msg.obj.toString()));
                }
                return true;
        }
        return false;
    }
}
