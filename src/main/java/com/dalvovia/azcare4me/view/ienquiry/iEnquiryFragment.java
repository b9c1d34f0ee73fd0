/*
 * Shows the user's enquiries in a RecyclerView. onCreateView builds the adapter, then queues a
 * GetIEnquiryNetwork background job with type 1 while the progress view is shown. Results come
 * back as iEnquiryEvent objects on the main thread: a non-empty list replaces the adapter
 * contents, and an empty one shows the no-data layout. A failure event restores the views and
 * shows a short toast.
 */
package com.dalvovia.azcare4me.view.ienquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentIenquiryBinding;
import com.dalvovia.azcare4me.network.GetIEnquiryNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class iEnquiryFragment extends BaseFragment {
    private iEnquiryAdapter adapter;
    private FragmentIenquiryBinding binding;

    private void callNetwork() {
        // Called with false here and with true in both event handlers, so the progress state lasts
        // from the request until a result or failure arrives.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        // The 1 passed here matches the only type the list handler acts on.
        MyApplication.addJobInBackground(new GetIEnquiryNetwork(1));
    }

    private void initList() {
        adapter = new iEnquiryAdapter(new ArrayList<iEnquiryItem>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.addItemDecoration(new DividerItemDecoration(binding.recyclerview.getContext(), DividerItemDecoration.VERTICAL));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    public static iEnquiryFragment newInstance() {
        iEnquiryFragment fragment = new iEnquiryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ienquiry, container, false);
        View view = binding.getRoot();

        // initList runs before callNetwork so that adapter exists before any list event is
        // handled.
        initList();
        callNetwork();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(iEnquiryEvent.OnGetList event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

        // Events with any other type only restore the views, and the adapter keeps what it had.
        if(event.getType() == 1) {
            if (event.getList().size() > 0) {
                // clear does not notify by itself, hence the explicit notifyDataSetChanged; addAll
                // then notifies again with the new rows.
                adapter.clear();
                adapter.notifyDataSetChanged();

                binding.layoutNoData.setVisibility(View.GONE);
                adapter.addAll(event.getList());
            } else {
                adapter.clear();
                adapter.notifyDataSetChanged();
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(iEnquiryEvent.OnGetListFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
