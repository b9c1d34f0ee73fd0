/*
 * Shows the full content of one notification, using the NotificationItem passed in the launching
 * Intent for the title, an image loaded with Glide and an HTML body. start stores the item under
 * NOTIFICATION_ITEM, and onCreate reads it back after inflating the layout and setting up the
 * toolbar. The settings menu is built from menu_setting, and the Up button returns RESULT_OK
 * before finishing.
 */
package com.dalvovia.azcare4me.view.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.ActivityNotificationDetailBinding;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotificationDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and onCreate; both must use it for the item to arrive.
     */
    private static String NOTIFICATION_ITEM = "notification_item";


    private ActivityNotificationDetailBinding binding;

    private NotificationAdapter adapter;

    private Boolean isAck = false;

    /**
     * Needs binding set first, since the toolbar comes from the inflated layout. The title and up
     * icon are applied only when an action bar exists.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Notification");
            binding.toolbars.toolbar.setBackgroundResource(R.drawable.border_default);
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    public static void start(Context context, NotificationItem notificationItem) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        // NotificationItem is Serializable, so this resolves to the Serializable putExtra overload
        // and the item is serialized into the Intent.
        intent.putExtra(NOTIFICATION_ITEM, notificationItem);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        setToolbar();
        if(getIntent().getExtras().containsKey(NOTIFICATION_ITEM)) {
            if (getIntent().hasExtra(NOTIFICATION_ITEM)) {
                // The cast matches what start stored under this key, so every field shown below
                // comes from the item written there.
                NotificationItem notificationItem = (NotificationItem) getIntent().getSerializableExtra(NOTIFICATION_ITEM);
                binding.textTitle.setText(notificationItem.getMessageTitle());
                Glide.with(this).load(notificationItem.getImagePath())
                        .into(binding.imageDisplay);
                // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older devices use the
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.textDesc.setText(Html.fromHtml(notificationItem.getBCastmessage(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    binding.textDesc.setText(Html.fromHtml(notificationItem.getBCastmessage()));
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first avoids duplicate items if the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem menuSetting = menu.findItem(R.id.action_setting);
        SubMenu subMenuSetting = menuSetting.getSubMenu();
        // Each call takes the current submenu, an item id and a flag, and returns the submenu
        // passed to the next call. Language gets false here, while help, change password and
        // change tracker get true.
        subMenuSetting = ViewUtils.showItemAndGetSubMenu(subMenuSetting, R.id.action_language_screen, false, menu, R.id.action_setting);
        subMenuSetting = ViewUtils.showItemAndGetSubMenu(subMenuSetting, R.id.action_help, true, menu, R.id.action_setting);
        subMenuSetting = ViewUtils.showItemAndGetSubMenu(subMenuSetting, R.id.action_change_password, true, menu, R.id.action_setting);
        subMenuSetting = ViewUtils.showItemAndGetSubMenu(subMenuSetting, R.id.action_change_tracker, true, menu, R.id.action_setting);
        // Consent is hidden directly on the submenu returned by the last call.
        subMenuSetting.findItem(R.id.action_consent).setVisible(false);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.action_logout:
                logout(this);
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case android.R.id.home:
                // Up reports RESULT_OK to the launching screen before closing.
                setResult(RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is about to show, after onCreateOptionsMenu, so these
        // visibilities override the inflated defaults.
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
