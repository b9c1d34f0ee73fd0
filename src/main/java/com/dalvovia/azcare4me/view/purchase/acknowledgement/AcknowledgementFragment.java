/*
 * Shows the acknowledgement list. onCreateView inflates the layout, queues a background
 * GetAppointmentHistoryNetwork job with the progress view showing, and then creates the
 * RecyclerView adapter. Results come back as PurchaseEvent objects delivered on the main thread
 * through EventBus: a success of type 1 appends items to the adapter, and a failure shows a toast.
 * Both handlers switch the display back from progress to the list. The handlers use the adapter,
 * which exists only after initList has run in onCreateView.
 */
package com.dalvovia.azcare4me.view.purchase.acknowledgement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentAcknowledgementBinding;
import com.dalvovia.azcare4me.event.PurchaseEvent;
import com.dalvovia.azcare4me.network.GetAppointmentHistoryNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.view.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class AcknowledgementFragment extends BaseFragment {
    private FragmentAcknowledgementBinding binding;
    private AcknowledgementAdapter adapter;

    public AcknowledgementFragment() {
    }

    private void callNetwork() {
        DateTime endDate = new DateTime();
        endDate = endDate.minusYears(1);
        endDate = endDate.withDayOfWeek(DateTimeConstants.SUNDAY);

        DateTime startDate = DateTime.now().withDayOfWeek(DateTimeConstants.SATURDAY);

        // The third argument is false here and true in both event handlers, so it switches between
        // the loading state and the list state.
        AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);

        // The request result does not come back through this call; it arrives later through the
        // onEventMainThread handlers below.
        MyApplication.addJobInBackground(new GetAppointmentHistoryNetwork());
    }

    private void initList() {
        adapter = new AcknowledgementAdapter(new ArrayList<AcknowledgementItem>());

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
    }


    /**
     * Sets an empty Bundle so that getArguments() in onCreateView is non-null. An instance built
     * with the bare constructor and no arguments would fail there.
     */
    public static AcknowledgementFragment newInstance() {
        AcknowledgementFragment fragment = new AcknowledgementFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_acknowledgement, container, false);
        View view = binding.getRoot();

        // When a "patient" argument is present, callNetwork runs here and again on the
        // unconditional call just below, so two jobs are queued.
        if (!getArguments().isEmpty() && getArguments().getSerializable("patient") != null) {
            String patientID = getArguments().getString("patient");
            callNetwork();

        }

        callNetwork();

        // The adapter is created after the job is queued; the RecyclerView has no adapter until
        // this line runs.
        initList();
        return view;
    }

    /**
     * The handler runs on the main thread, so it can change views directly. The progress view is
     * hidden for every result, whatever its type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnAcknowledgement onAcknowledgement) {
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);


        // Only type 1 adds rows; any other type just ends the loading state with the list
        // unchanged.
        if (onAcknowledgement.getType() == 1) {
            Acknowledgement acknowledgement = onAcknowledgement.getData();
            // Skipped if the payload has no "upcomingAppointment" list, since
            // getUpcomingAppointment() then returns null.
            if (acknowledgement.getUpcomingAppointment() != null
                    && acknowledgement.getUpcomingAppointment().size() > 0) {
                // addAll appends and nothing clears the adapter first, so each successful event
                // adds rows after those already shown.
                adapter.addAll(acknowledgement.getUpcomingAppointment());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnAcknowledgementFailed onAcknowledgementFailed) {
        // Rows already in the adapter stay on screen; only the loading state ends and the no_data
        // message is shown.
        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

}
