/*
 * Shows the detail of one health tip. start packs the tip as JSON into the intent; onCreate reads
 * it back, sets the title, and asks MessageController for the detail by id while a progress view
 * covers the content. The result arrives on the main thread through EventBus, which registers the
 * activity in onStart. A detail of type 1 fills the description and loads its video link into a
 * WebView whose chrome client can switch to fullscreen; other outcomes only remove the progress
 * view or show a toast. webChromeClient exists only after a video has been set up, and
 * onBackPressed relies on that.
 */
package com.dalvovia.azcare4me.view.healthtips;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityModuleDetailBinding;
import com.dalvovia.azcare4me.entity.HealthTips;
import com.dalvovia.azcare4me.entity.HealthTipsDetails;
import com.dalvovia.azcare4me.entity.ModuleItem;
import com.dalvovia.azcare4me.event.ModuleEvent;
import com.dalvovia.azcare4me.network.GetAnalyticsEventNetwork;
import com.dalvovia.azcare4me.util.AnimationUtils;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.Appointment.History.ViewUtils;
import com.dalvovia.azcare4me.view.BaseActivity;
import com.dalvovia.azcare4me.view.ChangePasswordActivity;
import com.dalvovia.azcare4me.view.webview.VideoEnabledWebChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("SetJavaScriptEnabled")
public class ModuleDetailActivity extends BaseActivity {
    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String MODULE_JSON = "module";

    private ActivityModuleDetailBinding binding;

    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * Reports an analytics event: offline, it shows the no-connection dialog and sends nothing;
     * online, it queues a GetAnalyticsEventNetwork job with the given URL.
     */
    private void callAnalyticNetwork(String url) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            MyApplication.addJobInBackground(new GetAnalyticsEventNetwork(1, url));
        }
    }

    /**
     * Offline, the dialog is shown and the progress swap is skipped. Online, the scroll view gives
     * way to the progress view until an OnGetDetail or OnGetListFailed handler calls showView
     * again with true.
     */
    private void callNetwork(int healthTipsId) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
            MessageController.init().initNetwork(196609, healthTipsId);
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
    /**
     * Same offline check and progress swap as callNetwork, but sends a whole ModuleItem instead of
     * an id.
     */
    private void postNetwork(ModuleItem mHomeActivities) {
        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
            MessageController.init().initNetwork(196611, mHomeActivities);
        }
    }

    /**
     * Installs the binding's toolbar as the action bar; the fixed title and the back arrow are set
     * only when an action bar is present.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Health Tips");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Each part is filled only when its text is non-empty; an empty video path leaves the WebView
     * unloaded, webChromeClient null and no analytics sent.
     */
    private void setupData(HealthTipsDetails mHealthTipsDetails) {
        if (!TextUtils.isEmpty(mHealthTipsDetails.getVideoDesc())) {
            // toString turns the HTML into plain text, so links and styling in the description are
            // dropped.
            binding.moduleDesc.setText(fromHtml(mHealthTipsDetails.getVideoDesc()).toString());
        }

        if (!TextUtils.isEmpty(mHealthTipsDetails.getVideoPath())){
            // JavaScript, wide viewport, overview mode and plugins are turned on, and media may
            // start without a user tap, so an embedded player can run and the page is zoomed out
            // to its full width.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.getSettings().setUseWideViewPort(true);
            binding.webView.getSettings().setLoadWithOverviewMode(true);
            binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

            (webChromeClient = new VideoEnabledWebChromeClient(binding.nonVideoLayout, binding.videoLayout, binding.videoLoading, binding.webView) {
            @Override
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                }
            }).setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
                @Override
                public void toggledFullscreen(boolean fullscreen){
                    // Entering fullscreen adds the fullscreen and keep-screen-on flags plus the
                    // bits in 5, and switches the system bars to low profile; leaving also makes
                    // the system UI visible again.
                    if (fullscreen) {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        attrs.flags |= 5;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                    else {
                        WindowManager.LayoutParams attrs = getWindow().getAttributes();
                        // The two named flags and the bits set as 5 are cleared.
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                        attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                        attrs.flags &= ~5;
                        getWindow().setAttributes(attrs);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            });

            // The client is attached before loadUrl so it receives the page's events from the
            // start.
            binding.webView.setWebChromeClient(webChromeClient);
            binding.webView.loadUrl(mHealthTipsDetails.getVideoPath());

            // The analytics event is reported once per setup, after loading begins.
            callAnalyticNetwork(mHealthTipsDetails.getEvents());
        }
    }


    @Override
    public void onConfigurationChanged(Configuration config){
        super.onConfigurationChanged(config);
        // Landscape adds the fullscreen flag and portrait clears it; any other orientation leaves
        // the window flags unchanged.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * The context must be an Activity, since it is cast to one. The detail screen is started for
     * result with request code 2, and leaving via home returns RESULT_OK.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, ModuleDetailActivity.class);
        intent.putExtra(MODULE_JSON, json);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Shows the adapter's strings as a list; tapping one writes it into view and closes the
     * dialog, while cancel only closes it.
     */
    public void onAlertDialogList(final ArrayAdapter<String> adapter, String dialogTitle, final TextView view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(dialogTitle);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = adapter.getItem(which);
                view.setText(strName);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Wraps the strings in a simple one-line list adapter and opens the picker titled with
     * select_item.
     */
    public void onSelectionPicker(TextView view, String[] strings) {
        onAlertDialogList(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, strings), getString(R.string.select_item), view);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_module_detail);

        setToolbar();
        // Without the extra the screen keeps only its toolbar: no request is sent and no title is
        // set.
        if (getIntent().hasExtra(MODULE_JSON)) {
            String module_json = getIntent().getStringExtra(MODULE_JSON);
            HealthTips healthTips = HealthTips.fromJson(module_json);
            // Only the id goes out with the request; the rest of the detail comes back in the
            // OnGetDetail event.
            callNetwork(healthTips.getHealthTipsId());
            if (!TextUtils.isEmpty(healthTips.getHealthTipsName())){
                binding.moduleTitle.setText(healthTips.getHealthTipsName());
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus refuses to register the same subscriber twice, so this check lets onStart run
        // again when the activity returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetDetail moduleEvent) {
        // The progress view is removed for every result; only type 1 fills the screen, using the
        // first detail in the list.
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        if (moduleEvent.getType() == 1) {
            setupData(moduleEvent.getList().get(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnGetListFailed moduleEvent) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnUploadDetail moduleEvent) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        if (moduleEvent.getType() == 1) {
            Toast.makeText(this, moduleEvent.getDetail(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, moduleEvent.getDetail(), Toast.LENGTH_SHORT).show();
        }

        // After an upload result the activity stops receiving events until onStart registers it
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnUploadDetailFailed moduleEvent) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(this, getString(R.string.submit_failed), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnAnalyticResult moduleEvent) {
        Toast.makeText(this, moduleEvent.getDetail(), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleEvent.OnAnalyticResultFailed moduleEvent) {
        Toast.makeText(this, "Analytic Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from inflating the menu twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);
        MenuItem item = menu.findItem(R.id.action_setting);
        Menu mMenu = item.getSubMenu();
        // Each call takes and returns the running submenu, which the next call and the consent
        // lookup use; only the language entry is passed false.
        mMenu = ViewUtils.showItemAndGetSubMenu(mMenu, R.id.action_language_screen, false, menu, R.id.action_setting);
        mMenu = ViewUtils.showItemAndGetSubMenu(mMenu, R.id.action_help, true, menu, R.id.action_setting);
        mMenu = ViewUtils.showItemAndGetSubMenu(mMenu, R.id.action_change_password, true, menu, R.id.action_setting);
        mMenu = ViewUtils.showItemAndGetSubMenu(mMenu, R.id.action_change_tracker, true, menu, R.id.action_setting);
        mMenu.findItem(R.id.action_consent).setVisible(false);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs before each showing of the menu, so the tips item stays hidden and the settings
        // item stays shown.
        menu.findItem(R.id.action_tips2).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_change_password:
                ChangePasswordActivity.start(this, 1);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
            // Leaving via the toolbar returns RESULT_OK to the screen that called start.
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                return true;
        }

        // Unmatched items fall through to BaseActivity's handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {

        // Notify the VideoEnabledWebChromeClient, and handle it ourselves if it doesn't handle it
        if (webChromeClient != null && webChromeClient.onBackPressed()==false) {

            // When the chrome client does not take the back press, WebView history comes first:
            // goBack is followed by reload, and the activity closes only when no history is left.
            // If the client does take it, nothing more happens.
            if (binding.webView.canGoBack())
            {
                binding.webView.goBack();
                binding.webView.reload();
            }
            else
            {
                // Standard back button implementation (for example this could close the app)
                super.onBackPressed();
            }

        }
        else if (webChromeClient == null)
        {
            // Standard back button implementation (for example this could close the app)
            super.onBackPressed();
        }

    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its page and any playing media do not
        // outlive the activity.
        binding.webView.destroy();
        super.onDestroy();
    }
}
