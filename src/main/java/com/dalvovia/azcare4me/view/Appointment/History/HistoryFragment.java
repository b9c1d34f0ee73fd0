/*
 * Shows the appointment history list. initList builds an empty HistoryAdapter and attaches it to
 * the RecyclerView. callNetwork shows the progress view and queues a GetAppointmentHistoryNetwork
 * job in the background, and the results come back as EventBus events handled on the main thread.
 * A successful event replaces the rows or shows the no-data layout, and a failed event shows a
 * toast. onResume clears the list and requests again, so each return to the page reloads from the
 * network.
 */
package com.dalvovia.azcare4me.view.Appointment.History;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentHistoryBinding;
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.network.GetAppointmentHistoryNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Appointment history list fragment
 */
public class HistoryFragment extends BaseFragment {

    private FragmentHistoryBinding binding;
    private HistoryAdapter adapter;

    /**
     * Arguments are an empty Bundle, so for fragments built here getArguments() is non-null and
     * the isEmpty check in onCreateView skips the patient branch.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false);

        View view = binding.getRoot();

        if (!getArguments().isEmpty()) {
            if (getArguments().getSerializable("patient") != null) {
                String patientId = getArguments().getString("patient");
                callNetwork();
            }
        }

        // Creates the adapter before onResume runs, which calls adapter.clear().
        initList();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnHistory event) {

        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

        // Only type 1 changes the list or the no-data layout; events of any other type only end
        // the loading state above.
        if (event.getType() == 1) {
            if (event.getData().size() > 0) {
                binding.layoutNoData.setVisibility(View.GONE);
                // Replaces the rows, so overlapping reloads do not duplicate them.
                adapter.clear();
                adapter.addAll(event.getData());
            } else {
                // An empty result shows the no-data layout and leaves the adapter as it is;
                // onResume already cleared it before the request.
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnHistoryFailed event) {

        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);

        // Failure leaves the existing rows in place and only shows a short toast.
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();

    }

    private void initList() {
        // The adapter owns this new list; the event handler refills it through clear and addAll.
        adapter = new HistoryAdapter(new ArrayList<>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before the request keeps stale rows off screen while the job runs.
        adapter.clear();
        callNetwork();
    }


    private void callNetwork() {
        DateTime currentDateTime = new DateTime();
        DateTime yearAgoDateTime = currentDateTime.minusYears(1);

        DateTime yearAgoSunday = yearAgoDateTime.withDayOfWeek(7);
        DateTime weekSaturday = DateTime.now().withDayOfWeek(6);

        // Replaces the list with the progress view until one of the two event handlers makes the
        // reverse showView call.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        MyApplication.addJobInBackground(new GetAppointmentHistoryNetwork());
    }
}
