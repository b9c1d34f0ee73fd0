/*
 * Shows the user's upcoming appointments. callNetwork queues a background job for a date window,
 * and the results come back as EventBus events on the main thread. Those events either fill the
 * adapter or show a no-data state or a toast. The fragment is also the Handler.Callback for the
 * rows, so a change-button message opens ChangeRequestActivity with the chosen item. Each onResume
 * clears the rows and fetches again, which also refreshes the list after returning from the change
 * screen.
 */
package com.dalvovia.azcare4me.view.Appointment.Upcoming;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentUpcomingBinding;
import com.dalvovia.azcare4me.event.AppointmentEvent;
import com.dalvovia.azcare4me.network.GetAppointmentUpcomingNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class UpcomingFragment extends BaseFragment implements Handler.Callback {

    private FragmentUpcomingBinding binding;
    /**
     * Created in initList during onCreateView, so it already exists when onResume and the event
     * handlers use it.
     */
    private UpcomingAdapter adapter;

    /**
     * The range starts on the Sunday of the week one year ago. It ends on the Saturday of the
     * week one year ahead. Results arrive as
     * AppointmentEvent.OnUpcoming.
     */
    private void callNetwork() {
        DateTime dateTime = new DateTime();
        // Joda weeks run Monday to Sunday, so from a Wednesday this moves forward four days to
        // that week's Sunday rather than back.
        DateTime beforeONeYear = dateTime.minusYears(1).withDayOfWeek(DateTimeConstants.SUNDAY);
        // From a Wednesday this moves forward three days to that week's Saturday.
        DateTime afterAYear = DateTime.now().plusYears(1).withDayOfWeek(DateTimeConstants.SATURDAY);
        // Called with false here and with true in both event handlers once a result or failure
        // arrives.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
        MyApplication.addJobInBackground(new GetAppointmentUpcomingNetwork(DatetimeUtil.convertDateServer(new DateTime(beforeONeYear)), DatetimeUtil.convertDateServer(afterAYear)));
    }

    private void initList() {
        // Starts empty; rows arrive only through the OnUpcoming event.
        adapter = new UpcomingAdapter(this, new ArrayList<>());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }

    public static UpcomingFragment newInstance() {
        UpcomingFragment fragment = new UpcomingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Matches the code posted by the row's change button; msg.obj holds the UpcomingItem
            // of that row.
            case 123:
                Intent intent = new Intent(getContext(), ChangeRequestActivity.class);
                UpcomingItem upcomingItem = (UpcomingItem) msg.obj;
                // UpcomingItem implements Serializable, which lets it travel as an intent extra.
                intent.putExtra("UPCOMING_ITEM", upcomingItem);
                startActivityForResult(intent, 1);
                return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false);
        View root = binding.getRoot();
        // newInstance sets an empty Bundle, so for fragments built that way this fetch is skipped
        // and the first request comes from onResume.
        if (!getArguments().isEmpty()) {
            if (getArguments().getSerializable("patient") != null) {
                String patient = getArguments().getString("patient");
                callNetwork();
            }
        }
        initList();
        return root;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnUpcoming event) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Only type 1 fills the list; any other type just restores the list view.
        if (event.getType() == 1) {
            if (event.getData().size() > 0) {
                binding.layoutNoData.setVisibility(View.GONE);
                // Replaces the rows, so overlapping reloads do not duplicate them.
                adapter.clear();
                adapter.addAll(event.getData());

            } else {
                // The rows are not cleared here, but onResume clears them before each fetch.
                binding.layoutNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the list before refetching, so returning from ChangeRequestActivity does not
        // duplicate rows.
        adapter.clear();
        callNetwork();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointmentEvent.OnUpcomingFailed event) {
        // Restores the list view and reports no data, leaving any current rows in place.
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
