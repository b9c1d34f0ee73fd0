/*
 * Lists purchase records for a chosen program and lets the user switch programs, open a sort
 * screen or start a new purchase. Every load goes through callNetwork, which queues a background
 * GetPurchaseHistoryDetailNetwork job. Results come back as bus events handled on the main thread;
 * these hide the progress, fill the header and hand rows to PurchaseHistoryDetailAdapter. The
 * program spinner, programMap and arrayProgramSpinner are built from the first response that
 * carries programs, so the sort and add buttons depend on that response having arrived. onResume
 * reloads each time unless a sort result was accepted.
 */
package com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentPurchaseBinding;
import com.dalvovia.azcare4me.event.ProfileEvent;
import com.dalvovia.azcare4me.event.PurchaseEvent;
import com.dalvovia.azcare4me.network.GetPurchaseHistoryDetailNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.NewPurchaseActivity;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.PurchaseHistoryItem;
import com.dalvovia.azcare4me.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;
import com.dalvovia.azcare4me.view.signup.ScanQrActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An activity built on BaseActivity; it implements Handler.Callback so it can be handed to the
 * adapter as the callback for every row.
 */
public class PurchaseFragment extends BaseActivity implements Handler.Callback {
    public static final int FIRST_TIME_CHANGE_PASSWORD = 0;
    /**
     * Always USER_CHANGE_PASSWORD (1). It is passed to ChangePasswordActivity, and the same value
     * is the event type the detail and sort handlers accept.
     */
    private final int changeType = USER_CHANGE_PASSWORD;
    public static final int USER_CHANGE_PASSWORD = 1;
    public static final int FORCED_CHANGE_PASSWORD = 2;
    private static final String PURCHASE_HISTORY_ITEM = "PURCHASE_HISTORY_ITEM";
    private String curId = "0";
    private boolean isFirstTime = true;
    private PurchaseHistoryItem item;
    private FragmentPurchaseBinding binding;
    private PurchaseHistoryDetailAdapter adapter;
    /**
     * Name of the program the spinner currently shows; onItemSelected compares against it so that
     * picking the same name again does not reload.
     */
    private String spinnerSelected;
    private ProgressDialog mDialog;
    /**
     * Brand and clinic names from the latest response, passed to the sort screen; both are reset
     * to empty lists on every result, so after the first result they are never null.
     */
    private List<String> filterBrand, filterClinic;
    /**
     * Number of programs last used to build the spinner; 0 until a response with a non-empty
     * program list arrives.
     */
    private int brandAllProgramSize;
    /**
     * Program name to program id (as a string); names are the keys, so two programs with the same
     * name keep the id put last.
     */
    private final HashMap<String, String> programMap = new HashMap<>();
    private List<AllPrograms> arrayProgramSpinner;
    private ArrayList<String> arrayListSpinner;
    /**
     * Starts at 0, so the first onResume loads with id "0" before any program has been picked.
     */
    private long programId;
    /**
     * Set when the sort screen returns RESULT_OK; while true, onResume does not reload.
     */
    private boolean isFilter;
    public PurchaseFragment() {
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PurchaseFragment.class);
        context.startActivity(starter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setToolbar and init, since both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_purchase);
        setToolbar();
        init();

    }

    private void init() {
        initList();

        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner position is used as an index into arrayProgramSpinner, which holds
                // programs in the same order as the spinner entries.
                int itemClucked = binding.dropdownProgramName.getSelectedItemPosition();
                Intent intent = new Intent(PurchaseFragment.this, PurchaseHistorySortActivity.class);
                intent.putExtra("TYPE", "purchase");
                intent.putExtra("PROGRAM_ID", arrayProgramSpinner.get(itemClucked).getProgramId());
                intent.putStringArrayListExtra("FILTER_BRAND", (ArrayList<String>) filterBrand);
                intent.putStringArrayListExtra("FILTER_CLINIC", (ArrayList<String>) filterClinic);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
            }
        });
        binding.dropdownProgramName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = parent.getItemAtPosition(position).toString();
                // initProgramSpinner presets spinnerSelected to the first name, so if the spinner
                // reports position 0 after its adapter is set, the equal text avoids a second
                // load.
                if (!text.equals(spinnerSelected)) {
                    spinnerSelected = text;
                    adapter.updatePOPShow(arrayProgramSpinner.get(position).getShowPOP());
                    // The id is found by program name and parsed; an id that is not a number makes
                    // Long.parseLong throw NumberFormatException.
                    programId = Long.parseLong(programMap.get(spinnerSelected));
                    callNetwork(String.valueOf(programId));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.fragmentPurchaseAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemClucked = binding.dropdownProgramName.getSelectedItemPosition();
                // Programs that need a QR code go to the scanner; the others open
                // NewPurchaseActivity directly with the program id, name and calendar flag.
                if (!(arrayProgramSpinner.get(binding.dropdownProgramName.getSelectedItemPosition()).getNeedQRCode()))
                    NewPurchaseActivity.start(PurchaseFragment.this, arrayProgramSpinner.get(binding.dropdownProgramName.getSelectedItemPosition()).getProgramId(), arrayProgramSpinner.get(binding.dropdownProgramName.getSelectedItemPosition()).getProgramName(), arrayProgramSpinner.get(binding.dropdownProgramName.getSelectedItemPosition()).getNeedCalendar());
                else {
                    ScanQrActivity.start(PurchaseFragment.this, "NewPurchaseNew");
                }
            }
        });

        // Logs the screen view and a SELECT_CONTENT event to Firebase Analytics.
        Bundle params1 = new Bundle();
        params1.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "PurchaseFragment");
        MyApplication.getFirebaseInstance().setCurrentScreen(this, "PurchaseFragment", null);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params1);
    }

    private void initList() {
        // The activity is passed twice: once as the Handler.Callback and once as the
        // PurchaseFragment that each row receives.
        adapter = new PurchaseHistoryDetailAdapter(this, this, new ArrayList<>());
        binding.rvPurchaseHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPurchaseHistory.setNestedScrollingEnabled(true);
        binding.rvPurchaseHistory.setAdapter(adapter);
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Purchase");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));


            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void callNetwork(String id) {
        // Records the requested id before the connectivity check, so it is updated even when
        // offline.
        isFirstTime = false;
        curId = id;
        // When offline, only the dialog is shown: no job is queued and the list and progress views
        // keep their state.
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            // The dialog is created only while mDialog is null; later loads rely on the progress
            // view toggled next.
            if (mDialog == null) {
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            }
            // Hides the list and shows the progress; the event handlers pass true as the first
            // flag to reverse this.
            AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, false, true);
            // Type 1 here matches the check in the result handlers, which only process events
            // whose type equals USER_CHANGE_PASSWORD (1).
            MyApplication.addJobInBackground(new GetPurchaseHistoryDetailNetwork(1, id));
        }
    }

    private void initProgramSpinner(List<AllPrograms> arrayProgramSpinner) {
        this.arrayProgramSpinner = arrayProgramSpinner;
        arrayListSpinner = new ArrayList<>();
        // Names are added in list order, so spinner position i shows arrayProgramSpinner.get(i).
        for (int i = 0; i < arrayProgramSpinner.size(); i++) {
            arrayListSpinner.add(((arrayProgramSpinner.get(i)).getProgramName()));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arrayListSpinner);

        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        binding.dropdownProgramName.setAdapter(dataAdapter);
        // Presetting the selected name before any user choice keeps the automatic first selection
        // from reloading data.
        spinnerSelected = arrayProgramSpinner.get(0).getProgramName();
        // The adapter applies this flag when rows are next bound.
        adapter.updatePOPShow(arrayProgramSpinner.get(0).getShowPOP());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sort screen uses request code 1; result codes other than OK and CANCELED leave
        // isFilter unchanged.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                isFilter = true;
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                isFilter = false;
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from adding the menu items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem item = menu.findItem(R.id.action_setting);
        SubMenu sub = item.getSubMenu();
        // Passes false for the language screen and true for help, change password and change
        // tracker, each under the action_setting item.
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_language_screen, false, menu, R.id.action_setting);
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_help, true, menu, R.id.action_setting);
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_change_password, true, menu, R.id.action_setting);
        sub = ViewUtils.showItemAndGetSubMenu(sub, R.id.action_change_tracker, true, menu, R.id.action_setting);
        MenuItem itemConsent = sub.findItem(R.id.action_consent);
        itemConsent.setVisible(false);
        MenuItem itemTips = menu.findItem(R.id.action_tips2);
        itemTips.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, changeType);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            case android.R.id.home:
                // Reports RESULT_OK to the caller before closing when the toolbar back arrow is
                // pressed.
                setResult(RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads the current programId unless a sort result was
        // accepted.
        if (!isFilter) {
            callNetwork(String.valueOf(programId));
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    /**
     * Handles the loaded purchase detail: it fills the header, filter lists, program spinner and
     * rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseHistoryDetail event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        // Events carrying any type other than 1 only clear the dialog and progress; the data is
        // left untouched.
        if (event.getType() == USER_CHANGE_PASSWORD) {
            event.getData().getRedemption().booleanValue();
            // Old rows are removed and the view is refreshed before the new rows are added, so a
            // response with no rows leaves an empty list.
            adapter.clear();
            adapter.notifyDataSetChanged();
            if (event.getData().getProgram().getDateEnrolment() != null)
                binding.textEnrolmentDate.setText(event.getData().getProgram().getDateEnrolment());
            binding.fragmentPurchaseQuantity.setText(event.getData().getTotalQtyPurchased());
            binding.textRebate.setText(event.getData().getProgram().getProgramName());
            if (event.getData().getProgram().getLogoName() != null)
                Glide.with(this).load(event.getData().getProgram().getLogoName()).into(binding.imageLogo);
            // Fresh empty lists are used unless the response has names, so the sort screen always
            // gets non-null lists.
            filterBrand = new ArrayList<>();
            filterClinic = new ArrayList<>();

            if (event.getData().getFilterBrandName().size() > 0) {
                filterBrand = event.getData().getFilterBrandName();
            }
            if (event.getData().getFilterClinicName().size() > 0) {
                filterClinic = event.getData().getFilterClinicName();
            }
            // The spinner is rebuilt only when the program count changes and is above zero.
            // Example: the first response with 3 programs rebuilds it (0 to 3); a later response
            // with 3 keeps the user's current choice.
            if ((event.getData().getAllPrograms().size() != brandAllProgramSize) && (event.getData().getAllPrograms().size() > 0)) {
                brandAllProgramSize = event.getData().getAllPrograms().size();
                initProgramSpinner(event.getData().getAllPrograms());
                // programMap is filled after the spinner is built; onItemSelected reads it to turn
                // a chosen name into an id.
                for (AllPrograms allPrograms : event.getData().getAllPrograms()) {
                    programMap.put(allPrograms.getProgramName(), allPrograms.getProgramId());
                }
            }
            if (event.getData().getPurchaseDetails().size() > 0) {
                adapter.addAll(event.getData().getPurchaseDetails());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseHistoryDetailFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdate event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, event.getOnPasswordUpdate(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnPasswordUpdateFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, event.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnPurchaseSortFilter event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        if (event.getType() == USER_CHANGE_PASSWORD) {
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
            if (event.getData().getPurchaseDetails().size() > 0) {
                adapter.addAll(event.getData().getPurchaseDetails());
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PurchaseEvent.OnSortFilterFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        AnimationUtils.showView(binding.rvPurchaseHistory, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }

}
