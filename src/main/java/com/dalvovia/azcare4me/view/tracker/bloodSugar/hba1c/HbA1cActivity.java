/*
 * Shows the user's HbA1c readings, loaded from the local BloodPressure store each time the list is
 * built, and lets the user add or edit readings through SetHbA1CDialogFragment. Dialog saves come
 * back through dialogListener, which writes to the local store and then rebuilds the adapter. A
 * separate server path runs after a request-code-1 result: callNetwork queues
 * PostDisplayHBA1CDataNetwork, and its outcome arrives as TrackerEvent messages on the main thread
 * that either replace the rows or show the empty state. binding is set in onCreate before any of
 * these paths can run.
 */
package com.dalvovia.azcare4me.view.tracker.bloodSugar.hba1c;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.TrackerLocal.BloodPressure;
import com.dalvovia.azcare4me.databinding.ActivityHba1cBinding;
import com.dalvovia.azcare4me.entity.HBA1CItem;
import com.dalvovia.azcare4me.event.TrackerEvent;
import com.dalvovia.azcare4me.network.PostDisplayHBA1CDataNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ChangeProviderActivity;
import com.dalvovia.azcare4me.view.MainActivity;
import com.dalvovia.azcare4me.view.main.NavigationDrawerFragment;
import com.dalvovia.azcare4me.view.tracker.UpdateDialogWithObjListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HbA1cActivity extends BaseActivity {


    private ActivityHba1cBinding binding;
    private HbA1CAdapter adapter;
    private NavigationDrawerFragment mNavigationDrawerFragment;


    /**
     * FLAG_ACTIVITY_FORWARD_RESULT hands the caller's own result target to this activity, so a
     * result set here goes to whoever started the caller for a result.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, HbA1cActivity.class);

        starter.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        context.startActivity(starter);
    }


    /**
     * Receives saves from SetHbA1CDialogFragment, whether it was opened by the add button or by a
     * row tap in the adapter; payloads that are not HBA1CItem are ignored.
     */
    public UpdateDialogWithObjListener dialogListener = new UpdateDialogWithObjListener() {
        @Override
        public void onAdd(Object item) {

            if(item instanceof HBA1CItem){
                // Stores the reading locally first, then rebuilds the list from the store so the
                // new row appears.
                BloodPressure.sharedInstance().addLocalHba1c(HbA1cActivity.this, (HBA1CItem) item);
                refreshHBA1CList(HbA1cActivity.this);

            }

        }

        @Override
        public void onUpdate(Object item) {
            if(item instanceof HBA1CItem){
                // The item carries the id the dialog copied from the original row; the list is
                // then rebuilt from the local store.
                BloodPressure.sharedInstance().editAddLocalHba1c(HbA1cActivity.this, (HBA1CItem) item);
                refreshHBA1CList(HbA1cActivity.this);
            }
        }
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 4 && resultCode == RESULT_OK && mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.setResultData(getString(R.string.health_metrics));

        }
        // Request code 1 with result code 1 starts a server reload: the progress view appears at
        // once and the fetch starts one second later, posted to this thread's looper.
        if (requestCode == 1) {
            if(resultCode == 1){
                AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (HbA1cActivity.this.isFinishing()) return;
                        HbA1cActivity.this.runCallNetwork(HbA1cActivity.this);
                    }
                }, 1000);
            }
        }
    }

    /**
     * Static entry points into private instance methods, used by the delayed runnable and by
     * dialogListener.
     */
    public static void runCallNetwork(HbA1cActivity hbA1cActivity) {
        hbA1cActivity.callNetwork();
    }

    public static void refreshHBA1CList(HbA1cActivity hbA1cActivity) {
        hbA1cActivity.initHBA1CList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setToolbar and initHBA1CList, because both read views
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hba1c);
        setToolbar();
        initHBA1CList();

        binding.btnAddHba1c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null argument opens the dialog in add mode; the listener is attached before
                // show so a save can reach it.
                SetHbA1CDialogFragment fragment = SetHbA1CDialogFragment.newInstance(null);
                fragment.setUpdateData(dialogListener);
                fragment.show(getSupportFragmentManager(), "");
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first so that repeated calls do not stack duplicate menu entries.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        // Hide the language entry, show help, password and tracker entries, then hide consent
        ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(ViewUtils.showItemAndGetSubMenu(
                ViewUtils.showItemAndGetSubMenu(menu.findItem(R.id.action_setting).getSubMenu(),
                        R.id.action_language_screen, false, menu, R.id.action_setting),
                R.id.action_help, true, menu, R.id.action_setting),
                R.id.action_change_password, true, menu, R.id.action_setting),
                R.id.action_change_tracker, true, menu, R.id.action_setting)
                .findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;

            case R.id.action_change_password:
                // Request code 1 here is the one onActivityResult checks before it reloads from
                // the server.
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_change_tracker:
                ChangeProviderActivity.start(this, MainActivity.isGarmin);
                return true;

            case R.id.action_logout:
                logout(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }


    /**
     * Failure from the background fetch hides the progress view, shows the list area with the
     * no-data text, and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TrackerEvent.OnGetListFailed event) {

        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        binding.textNoData.setVisibility(View.VISIBLE);
        Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
    }
    /**
     * Builds a new adapter on a fresh list each time, then loads every locally stored reading; an
     * empty store leaves the list empty and shows a toast. Runs in onCreate and after every add or
     * edit.
     */
    private void initHBA1CList() {

        adapter = new HbA1CAdapter(getSupportFragmentManager(), new ArrayList<HBA1CItem>(), dialogListener);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        if (binding.recyclerview.getItemDecorationCount() == 0) {
            binding.recyclerview.addItemDecoration(new DividerItemDecoration(binding.recyclerview.getContext(), DividerItemDecoration.VERTICAL));
        }
        binding.recyclerview.setNestedScrollingEnabled(true);
        binding.recyclerview.setAdapter(adapter);
        // Copied into a new ArrayList, so the adapter holds a list separate from the one the store
        // returns.
        ArrayList<HBA1CItem> items = new ArrayList<>(BloodPressure.sharedInstance().getLocalHba1c(this));
        if (items.size() > 0) {
            binding.textNoData.setVisibility(View.GONE);
            adapter.clear();
            adapter.notifyDataSetChanged();

            adapter.addAll(items);

        } else {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When offline, shows a dialog and leaves the list as it is; otherwise shows progress and
     * queues the fetch job, whose outcome arrives as one of the TrackerEvent handlers.
     */
    private void callNetwork() {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {

            AnimationUtils.showView(binding.recyclerview, binding.progress, false, true);

            MyApplication.addJobInBackground(new PostDisplayHBA1CDataNetwork(0));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final TrackerEvent.OnGetHBA1C event) {


        AnimationUtils.showView(binding.recyclerview, binding.progress, true, true);
        // Progress is hidden for every result, but only type 1 touches the rows: a non-empty list
        // replaces them, and an empty list keeps the current rows and shows a toast.
        if(event.getType() == 1){

            List<HBA1CItem> items = event.getList();
            if (items.size() > 0) {
                binding.textNoData.setVisibility(View.GONE);
                adapter.clear();
                adapter.notifyDataSetChanged();

                adapter.addAll(items);

            } else {
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The title and back arrow are applied only when the toolbar has become the action bar.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);

        if (getSupportActionBar() == null) return;

        binding.toolbars.title.setText("HbA1c");
        binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


}
