/*
 * Shows pending appointments in a RecyclerView. onCreateView inflates the layout and builds an
 * empty PendingAdapter. Each onResume empties the adapter and calls callNetwork, which switches to
 * the progress state and queues a GetAppointmentPendingNetwork background job. The result arrives
 * on the main thread as an AppointmentEvent. OnPending fills the list or shows the no-data layout,
 * OnPendingFailed shows a toast, and both switch the view back from the progress state.
 */
package com.dalvovia.azcare4me.view.Appointment.Pending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentPendingBinding;
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.network.GetAppointmentPendingNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class PendingFragment extends BaseFragment {
    private FragmentPendingBinding binding;
    /**
     * Both this and binding are set in onCreateView. onResume and the event handlers rely on them
     * being non-null, which holds because the fragment lifecycle runs onCreateView before
     * onResume.
     */
    private PendingAdapter adapter;

    private void initList() {
        adapter = new PendingAdapter(new ArrayList<>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    /**
     * Attaches an empty argument Bundle, so the isEmpty check in onCreateView is true and the
     * first load comes from onResume.
     */
    public static PendingFragment newInstance() {
        PendingFragment fragment = new PendingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void callNetwork() {
        DateTime dateFilterStart = new DateTime().minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        DateTime dateFilterEnd = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);
        // Called with false before the request. Both event handlers call it with true once a
        // result arrives.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        MyApplication.addJobInBackground(new GetAppointmentPendingNetwork());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending, container, false);
        View view = binding.getRoot();
        // getArguments must be non-null here, which newInstance ensures. Arguments holding
        // "patient" trigger an extra callNetwork before onResume makes its own.
        if (!getArguments().isEmpty()) {
            if (getArguments().getSerializable("patient") != null) {
                String patient = getArguments().getString("patient");
                callNetwork();
            }
        }
        // initList runs after the optional callNetwork above. That call only touches binding, so
        // the adapter not existing yet does not matter there.
        initList();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnPending event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only type 1 changes the list. Any other type just leaves the progress state.
        if (event.getType() == 1) {
            if (event.getData().size() > 0) {
                binding.layoutNoData.setVisibility(View.GONE);
                // Replaces rather than appends, so overlapping reloads from repeated resumes do
                // not duplicate rows.
                adapter.clear();
                // addAll notifies again after adding, so the view ends up showing only the new
                // rows.
                adapter.notifyDataSetChanged();
                adapter.addAll(event.getData());
            } else {
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnPendingFailed event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // On failure the list is left unchanged.
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // clear() does not notify the view, so the view is notified right after it.
        adapter.clear();
        adapter.notifyDataSetChanged();
        // Every resume, including a return from another screen, discards the shown rows and
        // reloads them.
        callNetwork();
    }

}
