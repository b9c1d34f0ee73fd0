/*
 * Lists the user's enrolled programs. Every onResume shows progress and queues a background job.
 * The OnProgram event then refills the list or shows the empty-state layout, while OnProgramFailed
 * ends the progress display and shows a toast. Row taps come back through ProgramListener and open
 * ProgramDetailsActivity with the program id, and the add button opens the QR scan screen. As a
 * Handler.Callback, it handles message 123 by starting the purchase detail screen for result.
 */
package com.dalvovia.azcare4me.view.program;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentProgramBinding;
import com.dalvovia.azcare4me.network.GetProgramNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class ProgramFragment extends BaseFragment implements Handler.Callback, ProgramListener {
    private FragmentProgramBinding binding;

    private ProgramAdapter adapter;

    private void callNetwork(){


        DateTime endOfPrevYear = new DateTime().minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        DateTime startOfLastWeek = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);
        String start = "0";
        // Called with false here and with true in both result handlers, so whichever event arrives
        // undoes this toggle.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        MyApplication.addJobInBackground(new GetProgramNetwork(start));

    }



    private void initList() {
        // The list starts empty; rows arrive only through the OnProgram event.
        adapter = new ProgramAdapter(this, new ArrayList<>(), this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }


    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static ProgramFragment newInstance() {
        ProgramFragment fragment = new ProgramFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Only what 123 is handled. Returning false for anything else lets the Handler fall back
        // to its own handleMessage.
        switch (msg.what) {
            case 123:
                Intent intent = new Intent(getContext(), PurchaseFragment.class);
                // msg.obj must be a PurchaseHistoryItem, or this cast throws ClassCastException.
                intent.putExtra("PURCHASE_HISTORY_ITEM", (PurchaseHistoryItem) msg.obj);
                startActivityForResult(intent, 1);
                return true;
            default:
                return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program, container, false);
        View view = binding.getRoot();
        // initList must run after inflation, because it configures binding.recyclerview.
        initList();

        binding.fragmentProgramAdd.setOnClickListener(this::launchScanQr);

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnProgram event) {

        // Progress ends for every result type, but the list is changed only when type is 1.
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

        if (event.getType() == 1) {

            // Clearing before adding keeps a refetch on resume from duplicating rows.
            adapter.clear();
            adapter.notifyDataSetChanged();

            // An empty result leaves the cleared list in place and shows the no-data layout.
            if (event.getData().size() > 0) {
                adapter.addAll(event.getData());
                binding.layoutNoData.setVisibility(View.GONE);

            }else{
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means returning from the details or scan screens reloads the
        // list.
        callNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnProgramFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // getActivity supplies the context for the toast.
        Toast.makeText(getActivity(), getString(R.string.no_data),
                Toast.LENGTH_SHORT).show();
    }

    private void launchScanQr(View view) {
        ScanQrActivity.start(getActivity(), "Program","");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void viewProgramDetails(String programID) {
        // Reached from a row tap; the details screen fetches its own data using this id.
        ProgramDetailsActivity.start(getContext(), programID);

    }

    @Override
    public void viewChasCard(String fileName) {

    }
}
