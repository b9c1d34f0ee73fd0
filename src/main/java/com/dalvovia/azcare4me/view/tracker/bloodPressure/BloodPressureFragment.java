/*
 * Shows one week of blood pressure readings as a list, or a no-data layout when there are none.
 * onCreateView reads the week index and start and end times from the arguments. It keeps the
 * locally stored readings whose date falls in that week and hands them to init, which builds a
 * fresh adapter. Between onStart and onStop the fragment is registered on EventBus, so list
 * results posted on the main thread can replace the list. This only happens when the result's week
 * equals curWeek. Edits coming back from the adapter go through updateListener, which saves the
 * reading locally and asks the hosting BloodPressureActivity to refresh.
 */
package com.dalvovia.azcare4me.view.tracker.bloodPressure;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.FragmentBloodPressureBinding;
import com.dalvovia.azcare4me.entity.PointGraphItem;
import com.dalvovia.azcare4me.entity.Tracker;
import com.dalvovia.azcare4me.entity.TrackerItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DatetimeUtil;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.threeten.bp.Instant;

public class BloodPressureFragment extends Fragment {

    private ArrayList<PointGraphItem> lists;
    private FragmentBloodPressureBinding binding;
    private ProgressDialog mDialog;
    private Instant dateTime;
    private BloodPressureAdapter adapter;
    private DateTime dateTime1;
    private final static String WEEK = "week";
    private final static String S_DATE = "sdate";
    private final static String E_DATE = "edate";
    private int curWeek = 0;
    private long sDate, eDate;
    private Date start =null;
    private Date end =null;
    private Date startDate, endDate;

    /**
     * Copies id, date, systolic, diastolic, device and exercise flag from each TrackerItem into a
     * PointGraphItem and stores the result in the lists field via Tracker. Each call installs a
     * new adapter, replacing whatever the list showed before; the local lists hides the field
     * until the assignment below.
     */
    private void init(ArrayList<TrackerItem> items){
        Tracker tracker = new Tracker();
        ArrayList<PointGraphItem> lists = new ArrayList<>();
        for (int i =0;i<items.size();i++){
            PointGraphItem pointGraphItem = new PointGraphItem();
            pointGraphItem.setId(items.get(i).getId());
            pointGraphItem.setDate(items.get(i).getDate());
            pointGraphItem.setSystolic(items.get(i).getSystolic());
            pointGraphItem.setDiastolic(items.get(i).getDiastolic());
            pointGraphItem.setDevice(items.get(i).getDevice());
            pointGraphItem.setDidExercise(items.get(i).getDidExercise());
            lists.add(pointGraphItem);
        }
        tracker.setGraphData(lists);
        this.lists = tracker.getGraphData();
        // getActivity() must be non-null here, so init may only run while the fragment is
        // attached.
        adapter = new BloodPressureAdapter(this.getActivity().getSupportFragmentManager(),this.lists,updateListener);
        binding.rv.setAdapter(adapter);
    }
    /**
     * curWeek goes out with the request, so the list event handler below can ignore results tagged
     * with another week.
     */
    private void networkCall(long startDate ,long endDate) {
        AnimationUtils.showView(binding.rv,binding.progress,false,true);
        // request the blood pressure list for the current week
        MessageController.init().initNetwork(393223,new Object[]{DatetimeUtil.convertDateServer(new DateTime(startDate)),DatetimeUtil.convertDateServer(new DateTime(endDate)),curWeek});
    }
    /**
     * The week index and both bounds go into the arguments bundle, which onCreateView reads back
     * under the same keys.
     */
    public static Fragment newInstance(int index,long sDate,long eDate,UpdateDialogWithObjListener dialogListenerObj){
        Fragment fragment = new BloodPressureFragment();
        Bundle b = new Bundle();
        b.putInt(WEEK,index);
        b.putLong(S_DATE,sDate);
        b.putLong(E_DATE,eDate);
        fragment.setArguments(b);
        return fragment;
    }
    /**
     * Only a TrackerItem is handled: it is written to local storage first, then the host is told
     * to refresh. The cast means the host activity must be a BloodPressureActivity, or a
     * ClassCastException is thrown.
     */
    public UpdateDialogWithObjListener updateListener = new UpdateDialogWithObjListener() {
        @Override
        public void onUpdate(Object item) {
            if(item instanceof TrackerItem) {
                BloodPressure.sharedInstance().editLocalBP(getContext(), (TrackerItem) item);
                ((BloodPressureActivity)getActivity()).updateBlood();
            }

        }
        @Override
        public void onAdd(Object item) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blood_pressure, container, false);
        View view = binding.getRoot();
        // Opens the blood pressure information dialog with an empty tag.
        binding.moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BloodPressureDialogFragment bloodPressureDialogFragment = BloodPressureDialogFragment.newInstance();
                bloodPressureDialogFragment.show(getFragmentManager(),"");

            }
        });
        // getArguments() must be non-null; if either date key is missing, nothing is loaded and
        // the no-data layout keeps its inflated visibility.
        if (this.getArguments().containsKey(S_DATE)&&this.getArguments().containsKey(E_DATE)){

            sDate = this.getArguments().getLong(S_DATE);
            eDate = this.getArguments().getLong(E_DATE);
            // A missing WEEK key reads as 0.
            curWeek = this.getArguments().getInt(WEEK);



            startDate= new Date(sDate);
            DateTime start = new DateTime(startDate).withTimeAtStartOfDay();
            endDate= new Date(eDate);
            // Both bounds snap to midnight and the end moves one day on. For example, a start of
            // Monday 10:30 and an end of Sunday 15:00 give the range Monday 00:00 up to the next
            // Monday 00:00, so readings late on Sunday are included.
            DateTime end = new DateTime(endDate).withTimeAtStartOfDay().plusDays(1);

            ArrayList<TrackerItem> arrayList = new ArrayList<>();
            // Stored dates must parse as "yyyy-MM-dd HH:mm:ss"; an entry that fails to parse is
            // skipped.
            for(int i= 0;i<BloodPressure.sharedInstance().getLocalBP(getContext()).size();i++) {
                String pj = BloodPressure.sharedInstance().getLocalBP(getContext()).get(i).getDate();
                Date date;
                try {
                    // The stored text is read in the device's default time zone, the same zone the
                    // Joda bounds above use.
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pj);
                    dateTime1 = new DateTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    continue;
                }
                // The start bound is inclusive and the end bound exclusive, so a reading stamped
                // exactly at the start midnight is kept.
                if (!dateTime1.isBefore(start)&&dateTime1.isBefore(end)){
                    arrayList.add(BloodPressure.sharedInstance().getLocalBP(getContext()).get(i));
                } else {
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
            }
            // Whatever the loop set, the final visibility depends only on whether any reading
            // matched.
            if (arrayList.size()>0) {
                init(arrayList);
                binding.noDataLayout.setVisibility(View.GONE);
            } else {
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if an object registers twice, so registration is checked first; onStop
        // removes it again, so events arrive only while started.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    //===============================================================================EVENT
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetBloodPressureList e){
        // For type 1, a non-empty list for curWeek replaces the shown list. A type-1 result that
        // is empty, or tagged with another week, leaves the view as it is. Any other type shows
        // the no-data layout and a toast.
        AnimationUtils.showView(binding.rv,binding.progress,true,true);
        if (e.getType() == 1) {
            if (e.getList().size() > 0 && e.getWeek() == curWeek) {
                init(e.getList());
                binding.noDataLayout.setVisibility(View.GONE);
            }
        } else {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(),getString(R.string.not_found),Toast.LENGTH_SHORT).show();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrackerEvent.OnGetListFailed e){
        // On failure the current list stays as it was; only the progress state is reset and a
        // toast is shown.
        AnimationUtils.showView(binding.rv,binding.progress,true,true);
        Toast.makeText(getActivity(),getString(R.string.list_not_found),Toast.LENGTH_SHORT).show();
    }

}
