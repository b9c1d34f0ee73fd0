/*
 * Lists useful links received from a background job. onCreateView sets up an empty adapter, and
 * onResume queues a GetCovid19NewsListNetwork job with type 1. The result arrives as an EventBus
 * event on the main thread and replaces the list. A tapped row reaches handleMessage as a message
 * whose object is the link, which is opened with ACTION_VIEW.
 */
package com.dalvovia.azcare4me.view.covid19.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentUsefulLinksBinding;
import com.dalvovia.azcare4me.network.GetCovid19NewsListNetwork;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.covid19.Covid19Event;
import com.dalvovia.azcare4me.view.covid19.Covid19UsefulLinkAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsefulLinkFragment extends BaseFragment implements Handler.Callback{

    private FragmentUsefulLinksBinding binding;

    private Covid19UsefulLinkAdapter covid19UsefulLinkAdapter;
    public static UsefulLinkFragment newInstance() {
        UsefulLinkFragment fragment = new UsefulLinkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Only code 456, the one the row holder sends, is handled; returning false for any other
        // code lets the Handler fall back to its own handleMessage.
        if (msg.what != 456)
            return false;
        // msg.obj must be non-null, since toString is called on it to get the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.obj.toString()));
        startActivity(intent);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentUsefulLinksBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_useful_links, container, false);
        View view = binding.getRoot();

        initList();

        return view;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Covid19Event.onGetMessage event) {
        // Type 1 matches the job queued in callNetwork, so events of other types are ignored. An
        // empty result keeps the rows already shown rather than blanking the list.
        if((event.getType() == 1 && event.getMessage().size() > 0)) {

            covid19UsefulLinkAdapter.clear();
            covid19UsefulLinkAdapter.addAll(event.getMessage());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Covid19Event.onGetMessageFailed event) {
        Toast.makeText(getContext(), "Failed", Toast.LENGTH_SHORT).show();

    }

    private void callNetwork() {
        MyApplication.addJobInBackground(new GetCovid19NewsListNetwork(1));
    }

    private void initList(){
        // The fragment itself is the Handler.Callback that row taps report to.
        covid19UsefulLinkAdapter = new Covid19UsefulLinkAdapter(this, new ArrayList<>());
        binding.rvCovid19UsefulLink.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvCovid19UsefulLink.setAdapter(covid19UsefulLinkAdapter);

    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the page fetches again and rebuilds the list when
        // the event arrives.
        callNetwork();
    }

}
