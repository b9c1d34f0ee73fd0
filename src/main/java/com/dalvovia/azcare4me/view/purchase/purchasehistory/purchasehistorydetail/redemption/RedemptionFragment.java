/*
 * Shows a user's redemption history for one program and lets them switch program, sort or filter
 * the list, and collect a redemption. callNetwork queues a GetRedemptionNetwork job, and the
 * replies come back as EventBus events to the @Subscribe methods on the main thread. Those methods
 * fill the adapter, the program header, the brand and clinic filter lists and, when the program
 * list changes size, the spinner and the name-to-id map. Picking a program maps its name to an id
 * and reloads. handleMessage starts a collection either as a direct job or through the QR scanner,
 * and the T2G events then show confirmations whose follow-up replies reload the list.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.redemption;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentRedemptionBinding;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.event.PurchaseEvent;
import com.dalvovia.azcare4me.network.GetRedemptionNetwork;
import com.dalvovia.azcare4me.network.postScanPharmacyQRCodeForRedemptionCollectionT2GNetwork;
import com.dalvovia.azcare4me.network.postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.BaseFragment;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.AllPrograms;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedemptionFragment extends BaseFragment implements Handler.Callback {

    public static final int FIRST_TIME_CHANGE_PASSWORD=0;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    private int changeType = 1;
    private FragmentRedemptionBinding binding;
    private PurchaseHistoryRedemptionAdapter adapter;
    private PurchaseHistoryItem item;
    /**
     * Set from the sort screen's result. While true, onResume skips its reload, so coming back
     * from that screen does not fetch the list again.
     */
    private boolean isFilter;
    /**
     * Created lazily by callNetwork. Every event handler dismisses it if it is showing.
     */
    private ProgressDialog mDialog;
    /**
     * Stays 0 until a program is picked in the spinner. onResume and the collection replies reload
     * with this id.
     */
    private long programId;
    /**
     * Size of the program list the spinner was last built from. The spinner is rebuilt only when a
     * reply's size differs: 3 then 3 leaves it alone, while 3 then 4 rebuilds it.
     */
    private int brandAllProgramSize;
    private ArrayList<String> arrayListSpinner;
    private String spinnerSelected;
    private List<String> filterBrand;
    private List<String> filterClinic;
    /**
     * The same list that backs the spinner, so a selected position indexes straight into it. It
     * stays null until a reply with at least one program arrives.
     */
    private List<AllPrograms> arrayProgramSpinner;
    private static final String PURCHASE_HISTORY_ITEM = "PURCHASE_HISTORY_ITEM";


    /**
     * Maps program name to program id as text. With duplicate names the later id wins, and entries
     * are never removed.
     */
    private final HashMap<String, String> programMap = new HashMap<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, RedemptionFragment.class);
        context.startActivity(intent);
    }

    public RedemptionFragment() {
        // Required empty public constructor
    }

    /**
     * Request code 1 is the sort screen started from btnSort. Result codes other than OK and
     * CANCELED leave isFilter as it was.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (i == 1) {
            if (i2 == Activity.RESULT_OK) {
                isFilter = true;
            }
            if (i2 == Activity.RESULT_CANCELED) {
                isFilter = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_redemption, container, false);
        View view = binding.getRoot();
        init();

        // The first load asks for program "0", before any program has been picked.
        callNetwork("0");

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "RedemptionFragment");

        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(), "RedemptionFragment",  null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);

        return view;
    }

    /**
     * Shows an offline dialog and returns without starting a job when there is no connection. The
     * reply comes back as OnRedemption or OnRedemptionFailed.
     */
    private void callNetwork(String programId){
        if (!Util.hasInternet(getContext())) {
            DialogUtil.showOffline(getContext(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }

        // Only the call that finds the field null creates the dialog. Later calls keep the
        // existing instance.
        if (mDialog == null) mDialog = ProgressDialog.show(getContext(), "", getString(R.string.loading), true, true);
        // Hides the list and shows the progress view until one of the reply events swaps them
        // back.
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, false, true);

        MyApplication.addJobInBackground(new GetRedemptionNetwork(programId));
    }

    private void init() {
        initList();

        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requires arrayProgramSpinner to be set, which needs a loaded reply with at least
                // one program.
                int selecedPosition = binding.dropdownProgramName.getSelectedItemPosition();
                Intent intent = new Intent(getContext(), PurchaseHistorySortActivity.class);
                intent.putExtra("TYPE","redemption");
                intent.putExtra("PROGRAM_ID",arrayProgramSpinner.get(selecedPosition).getProgramId());
                // The casts require both filter lists to be ArrayList instances, as the event
                // handlers assign them.
                intent.putStringArrayListExtra("FILTER_BRAND", (ArrayList<String>) filterBrand);
                intent.putStringArrayListExtra("FILTER_CLINIC", (ArrayList<String>) filterClinic);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        binding.dropdownProgramName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String mItemMemory = adapterView.getItemAtPosition(i).toString();
                // Skips the reload when the spinner reports the name already stored. This covers
                // the automatic first selection after initProgramSpinner, which pre-sets
                // spinnerSelected to the first name.
                if(!mItemMemory.equals(spinnerSelected)){
                    spinnerSelected = mItemMemory;
                    // Requires every spinner name to have an entry in programMap. A missing key
                    // passes null to parseLong.
                    programId = Long.parseLong(programMap.get(spinnerSelected));
                    callNetwork(String.valueOf(programId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    private void initList() {
        // Starts empty. The reply events clear and refill it.
        adapter = new PurchaseHistoryRedemptionAdapter(RedemptionFragment.this, new ArrayList<>());
        binding.rvRedemptionHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRedemptionHistory.setNestedScrollingEnabled(true);
        binding.rvRedemptionHistory.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume unless the last sort screen returned OK.
        if (!isFilter) {
            callNetwork(String.valueOf(programId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemption event) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        // Only type 1 updates the screen. Any other type only restores the list view.
        if (event.getType() == 1) {
            adapter.clear();
            adapter.notifyDataSetChanged();

            if(event.getData().getProgram().getDateEnrolment()!=null){
                binding.textEnrolmentDate.setText(event.getData().getProgram().getDateEnrolment());
            }
            if(event.getData().getProgram().getTitle()!=null){
                binding.textRebate.setText(event.getData().getProgram().getProgramName());
            }

            if(event.getData().getProgram().getValue()!=null){
                binding.fragmentRedemptionQuantity.setText(event.getData().getProgram().getValue());
            }

            if(event.getData().getProgram().getLogoName()!=null){
                Glide.with(this).load(event.getData().getProgram().getLogoName()).into(binding.imageLogo);
            }

            // Reset to empty lists so the sort screen never receives the previous reply's filters
            // when this reply has none.
            filterBrand = new ArrayList<>();
            filterClinic = new ArrayList<>();

            if (event.getData().getFilterBrandName().size() > 0) {
                filterBrand = event.getData().getFilterBrandName();
            }
            if (event.getData().getFilterClinicName().size() > 0) {
                filterClinic = event.getData().getFilterClinicName();
            }

            if (event.getData().getRedemptionDetails().size() > 0) {
                adapter.addAll(event.getData().getRedemptionDetails());
            }

            // Rebuilds the spinner and map only for a non-empty list whose size changed. The map
            // is filled after the spinner, so the automatic first selection relies on the name
            // check in onItemSelected to avoid reading an empty map.
            if(event.getData().getAllPrograms().size()!=brandAllProgramSize && event.getData().getAllPrograms().size()>0){
                brandAllProgramSize = event.getData().getAllPrograms().size();
                initProgramSpinner(event.getData().getAllPrograms());
                for(AllPrograms allPrograms: event.getData().getAllPrograms()){
                    programMap.put(allPrograms.getProgramName(), allPrograms.getProgramId());
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemptionFailed event) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemptionSortFilter event) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        // Same list and filter handling as OnRedemption, but the program header and spinner are
        // left unchanged.
        if (event.getType() == 1) {
            adapter.clear();
            adapter.notifyDataSetChanged();

            filterBrand = new ArrayList<>();
            filterClinic = new ArrayList<>();

            if (event.getData().getFilterBrandName().size() > 0) {
                filterBrand = event.getData().getFilterBrandName();
            }
            if (event.getData().getFilterClinicName().size() > 0) {
                filterClinic = event.getData().getFilterClinicName();
            }

            if (event.getData().getRedemptionDetails().size() > 0) {
                adapter.addAll(event.getData().getRedemptionDetails());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnRedemptionSortFilterFailed event) {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        AnimationUtils.showView(binding.rvRedemptionHistory, binding.progress, true, true);

        Toast.makeText(getContext(), getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event){
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event){
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        Toast.makeText(getActivity(),event.getErrorMessage(),Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetT2GData event) {
        binding.progress.setVisibility(View.GONE);
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();

        // Type 1 is success. Any other type shows the server message in an error dialog.
        if (event.getType() == 1) {

            // Only showAcknowledge 1 asks the user. Any other value on success shows the message
            // and reloads the list.
            if (event.getData().getShowAcknowledge() == 1) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle("Acknowledgement").setMessage(event.getData().getMessage()).setCancelable(false)

                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                binding.progress.setVisibility(View.VISIBLE);

                                // Each button posts the URL the reply gave for that answer. The
                                // job's reply arrives as OnGetDataT2GYesno or
                                // OnGetDataT2GYesnoFailed.
                                MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork(event.getData().getNoURL()));
                            }
                        })

                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                binding.progress.setVisibility(View.VISIBLE);

                                MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionT2GYesNoNetwork(event.getData().getYesURL()));
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
            } else {
                DialogUtil.showDialog(getActivity(), "", event.getData().getMessage(), false, true);
                // Reloads the current program so the new redemption shows in the list.
                callNetwork(String.valueOf(programId));
            }
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Error").setMessage(event.getData().getMessage()).setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetT2GDataFailed event) {
        binding.progress.setVisibility(View.GONE);
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataT2GYesno event) {
        binding.progress.setVisibility(View.GONE);
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Acknowledgement").setMessage(event.getData()).setCancelable(false)

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list is reloaded only when the user taps OK, not when the dialog is
                        // first shown.
                        callNetwork(String.valueOf(programId));
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataT2GYesnoFailed event) {
        binding.progress.setVisibility(View.GONE);
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }

    private void initProgramSpinner(List<AllPrograms> listAllProgram) {
        // Keeps the caller's list, so spinner positions and arrayProgramSpinner indexes stay
        // aligned.
        arrayProgramSpinner = listAllProgram;
        arrayListSpinner = new ArrayList<>();

        for (int i = 0; i < listAllProgram.size(); i++) {
            arrayListSpinner.add(listAllProgram.get(i).getProgramName());
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, arrayListSpinner);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.dropdownProgramName.setAdapter(arrayAdapter);

        // Safe to read index 0 because the only caller checks that the list is not empty. Storing
        // the name here stops the spinner's first automatic selection from triggering a reload.
        spinnerSelected = listAllProgram.get(0).getProgramName();

    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message code 123 is handled here. Returning false leaves other codes to the rest of
        // the Handler.
        if (msg.what != 123) return false;

        int selecedPosition = binding.dropdownProgramName.getSelectedItemPosition();

        // A program that needs acknowledgement but no QR code posts the collection job directly.
        // Every other combination opens the QR scanner with the program id, the message text and
        // the acknowledgement flag.
        if (arrayProgramSpinner.get(selecedPosition).getNeedAcknowledgement() && !arrayProgramSpinner.get(selecedPosition).getNeedQRCode()){

            binding.progress.setVisibility(View.VISIBLE);

            // Locale.US keeps the digits Latin whatever the device's locale. An example of the
            // output is "2024-03-05".
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = new Date(System.currentTimeMillis());

            // Requires msg.obj to be non-null. The date sent is today's, taken from the device
            // clock.
            MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionT2GNetwork(4, msg.obj.toString(), dateFormat.format(date), ""));

        }else {

            ScanQrActivity.start(getContext(), "Redemption",
                    arrayProgramSpinner.get(selecedPosition).getProgramId(),
                    msg.obj.toString(),
                    arrayProgramSpinner.get(selecedPosition).getNeedAcknowledgement());

        }

        return true;
    }
}
