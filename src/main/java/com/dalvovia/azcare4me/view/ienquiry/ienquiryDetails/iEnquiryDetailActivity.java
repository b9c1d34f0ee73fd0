/*
 * Shows one enquiry's clinic details. start packs an iEnquiryItem into the intent, and onCreate
 * sets up the toolbar and the operating-hours list, then copies the item's name, phone number,
 * joined address and hours into the views. The call button opens the dialer with the displayed
 * number. The directions button opens a geo URI for the item's coordinates, first checking for a
 * specific navigation app when UserUtil.getMobile returns the one string tested there. The options
 * menu shows settings entries and handles up navigation, password change and logout.
 */
package com.dalvovia.azcare4me.view.ienquiry.ienquiryDetails;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityIenquiryDetailBinding;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.util.UserUtil;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.ienquiry.iEnquiryItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class iEnquiryDetailActivity extends BaseActivity {
    /**
     * Extra key shared by start, which writes the item, and onCreate, which reads it back.
     */
    private static String IENQUIRY_ITEM = "ienquiry_item";

    private ActivityIenquiryDetailBinding binding;
    private iEnquiryItem iEnquiryItem;
    private iEnquiryDetailsAdapter adapter;

    /**
     * Replaces the shown hours. clear leaves the view stale, so the notify call syncs it before
     * addAll adds the rows and notifies again.
     */
    private void addOperatingHours(ArrayList<OperatingHoursItem> data) {
        adapter.clear();
        adapter.notifyDataSetChanged();
        adapter.addAll(data);
    }

    @CheckResult
    private boolean hasMapInstalled() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only path into the catch block.
            getPackageManager().getPackageInfo("com.here.app.maps", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("No Navigation App Found")
                    .setMessage("Please Install HERE WeGo - City Navigation App Before Proceeding!")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String url = "https://appgallery.cloud.huawei.com/ag/n/app/C102084301?locale=en_GB&source=appshare&subsource=C102084301";
                            // OK opens the store page in whatever app handles the link, while
                            // cancel just dismisses the dialog.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(i);
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            alert.create().show();
            return false;
        }
    }

    /**
     * Joins the non-blank parts with ", ", dropping null or whitespace-only ones; for example ("1
     * Main St", null, " ", "50000", "City") gives "1 Main St, 50000, City". Kept parts are
     * appended untrimmed.
     */
    private static String joinAddress(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part == null || part.toString().trim().isEmpty()) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(part);
        }
        return sb.toString();
    }

    private void initList() {
        // Must run before addOperatingHours in onCreate, since that method uses adapter.
        adapter = new iEnquiryDetailsAdapter(new ArrayList<OperatingHoursItem>());
        binding.rvOperatingHours.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOperatingHours.setNestedScrollingEnabled(true);
        binding.rvOperatingHours.setAdapter(adapter);
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            // Title and colours are set only when setSupportActionBar has installed an action bar.
            binding.toolbars.title.setText("Contact Details");
            binding.toolbars.toolbar.setBackgroundResource(R.drawable.border_default);
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public static void start(Context context, iEnquiryItem item) {
        Intent i = new Intent(context, iEnquiryDetailActivity.class);
        // The item travels as a serializable extra, and onCreate casts it back to iEnquiryItem.
        i.putExtra(IENQUIRY_ITEM, item);

        context.startActivity(i);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ienquiry_detail);

        setToolbar();
        initList();

        // Without the extra, the text fields and hours list stay as inflated.
        if(getIntent().getExtras().containsKey(IENQUIRY_ITEM) && getIntent().hasExtra(IENQUIRY_ITEM)) {
            iEnquiryItem = (iEnquiryItem) getIntent().getSerializableExtra(IENQUIRY_ITEM);

            binding.textTitleClinic.setText(iEnquiryItem.getClinicName());
            binding.textPhoneNo.setText(iEnquiryItem.getContactNumber());
            // Null or empty address parts are skipped along with their separators.
            binding.textAddress.setText(joinAddress(iEnquiryItem.getAddress1(), iEnquiryItem.getAddress2(), iEnquiryItem.getAddress3(),
                    iEnquiryItem.getPostcode(), iEnquiryItem.getCity(), iEnquiryItem.getStateName(), iEnquiryItem.getCountryName()));

            addOperatingHours(iEnquiryItem.getOperatingHours());
        }

        binding.buttonCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only pre-fills the dialer and needs no call permission. The number
                // is read from textPhoneNo, so it is whatever onCreate put there.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.textPhoneNo.getText().toString(), null));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.buttonDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the device string tested here goes through hasMapInstalled; all others open
                // the geo URI straight away.
                if(UserUtil.getMobile(iEnquiryDetailActivity.this).equals("Huawei")) {
                    if(hasMapInstalled()) {
                        // With latitude 3.1 and longitude 101.6 this gives geo:0,0?q=3.1,101.6,
                        // where the q part, not the 0,0, carries the location.
                        String map = "geo:0,0?q=" + iEnquiryItem.getLatitude() + "," + iEnquiryItem.getLongitude();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                        startActivity(intent);
                    }
                } else {
                    String map = "geo:0,0?q=" + iEnquiryItem.getLatitude() + "," + iEnquiryItem.getLongitude();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate appends items, so clearing first keeps repeated menu creation from duplicating
        // them.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        SubMenu settingSub = menu.findItem(R.id.action_setting).getSubMenu();

        // Each call gets the submenu returned by the previous one; the language entry is passed
        // false, and help, change password and tracker are passed true.
        settingSub = ViewUtils.showItemAndGetSubMenu(settingSub, R.id.action_language_screen, false, menu, R.id.action_setting);
        settingSub = ViewUtils.showItemAndGetSubMenu(settingSub, R.id.action_help, true, menu, R.id.action_setting);
        settingSub = ViewUtils.showItemAndGetSubMenu(settingSub, R.id.action_change_password, true, menu, R.id.action_setting);
        settingSub = ViewUtils.showItemAndGetSubMenu(settingSub, R.id.action_change_tracker, true, menu, R.id.action_setting);
        settingSub.findItem(R.id.action_consent).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up navigation reports RESULT_OK to the caller before finishing.
                setResult(Activity.RESULT_OK);
                finish();
                return true;

            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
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
        // Runs each time the menu is shown, so tips2 stays hidden and settings stays visible after
        // any change.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRFailed event) {

    }
}
