/*
 * Shows the terms and conditions page in a WebView and, in the background, runs a two-step
 * challenge exchange that yields a token for the next sign-up screen. onCreate sends the first
 * request. The ScanQrEvent.OnGetInitiateChallenge event hashes the returned challenge with
 * SHA-256, hex-encodes it and sends it back as the second request. The OnGetAnswerChallenge event
 * then stores the token. The agree button passes that token to ScanQrActivity, but only while the
 * acknowledge checkbox is ticked. The WebView client and both network steps share a single
 * progress dialog.
 */
package com.dalvovia.azcare4me.view.signup;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.controller.MessageController;
import com.dalvovia.azcare4me.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.azcare4me.entity.SignUp.ScanQrEvent;
import com.dalvovia.azcare4me.network.NetworkURL;
import com.dalvovia.azcare4me.util.DialogUtil;
import com.dalvovia.azcare4me.util.Util;
import com.dalvovia.azcare4me.view.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TermsConditionsActivity extends BaseActivity {

    /**
     * Progress dialog shared by page loading and both network steps. It is never set back to null,
     * so only the first of those steps creates and shows it; later steps can only dismiss it.
     */
    private Dialog mDialog;
    private ActivityTermsConditionsBinding binding;
    /**
     * Set only by the answer-challenge event handler; until that event arrives it holds null, and
     * that value is what the agree button forwards.
     */
    private String token;

    private static final int PERMISSION_REQUEST_CODE = 202;
    private static final int REQUEST_CAMERA_PERMISSION = 201;

    /**
     * Configures the WebView to fit the page to the screen width with zoom controls, routes link
     * clicks back into the same view, and starts loading the terms URL.
     */
    private void initDisclaimer() {
        binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);

        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reuses any dialog already created by networkInitiateChallenge, so at most one
                // spinner exists.
                if (mDialog == null){
                    mDialog = ProgressDialog.show(view.getContext(),
                            "",getString(R.string.loading),true,true);
                } else if (!mDialog.isShowing()) {
                    mDialog.show();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Load new url in same webView (without this, it tries to open up an
                // external browser to handle new urls)
                view.loadUrl(url);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Returning true tells the WebView the load was handled here, since loadUrl was
                // already called above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Page is loaded, get rid of spinner
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

        String url = NetworkURL.getTermsConditionsUrl();
        binding.webView.loadUrl(url);
    }

    /**
     * Starts this screen from any Context; it takes no extras.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, TermsConditionsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions);
        setToolbar();
        initDisclaimer();
        // Runs alongside the page load; both use mDialog, and whichever finishes first dismisses
        // it.
        networkInitiateChallenge();
        binding.agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the box unticked, the user stays on this screen and only a toast is shown.
                if(binding.checkBoxAcknowledge.isChecked()){
                    ScanQrActivity.start(TermsConditionsActivity.this, "SignUp", token);
                    finish();
                } else {
                    Toast.makeText(TermsConditionsActivity.this, "Please acknowledge & accept the terms and conditions!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Receives the challenge on the main thread. A type of 1 with data means success; any other
     * type, or missing data, only shows a toast and the exchange stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetInitiateChallenge onGetHashChallengeEvent){
        if (mDialog!=null&&mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if(onGetHashChallengeEvent.getType()==1){
            if(onGetHashChallengeEvent.getData()!=null){
                MessageDigest digest = null;
                try {
                    digest = MessageDigest.getInstance("SHA-256");
                    // The challenge string is encoded as UTF-8 and hashed to 32 bytes, which
                    // bytesToHex turns into 64 lowercase hex characters.
                    byte[] data = digest.digest(onGetHashChallengeEvent.getData().getHashChallenge().getBytes(StandardCharsets.UTF_8));
                    String result = bytesToHex(data);
                    networkAnswerChallenge(bytesToHex(data));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }else{
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts bytes to lowercase hex, two characters per byte.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff drops sign extension: byte -1 becomes 255, which gives "ff" rather
            // than "ffffffff".
            String hex = Integer.toHexString(0xff & bytes[i]);
            // Pads single-digit values so every byte has width 2; for example, byte 10 gives "a",
            // which is written as "0a".
            if(hex.length() == 1) sb.append('0');
            sb.append(hex);
        }
        return sb.toString();
    }

    private void setToolbar(){
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Terms and Conditions");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation reports RESULT_OK to any caller waiting for a result and closes
                // the screen without signing up.
                setResult(RESULT_OK);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * A failed challenge request ends the exchange with a generic error toast and no retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetInitiateChallengeFailed onGetHashChallengeFailed){
        if (mDialog!=null&&mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetAnswerChallenge onGetAnswerChallengeEvent){
        if (mDialog!=null&&mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if(onGetAnswerChallengeEvent.getType()==1){
            if(onGetAnswerChallengeEvent.getData()!=null){
                // This stored token is what the agree button passes to ScanQrActivity.
                token = onGetAnswerChallengeEvent.getData().getToken();
            }else{
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetAnswerChallengeFailed onGetAnswerChallengeFailed){
        if (mDialog!=null&&mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the first request only when a connection is available; when offline, it shows the
     * offline dialog and nothing retries automatically.
     */
    private void networkInitiateChallenge(){
        if(!Util.hasInternet(TermsConditionsActivity.this)) {
            DialogUtil.showOffline(TermsConditionsActivity.this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        }
        else {
            if (mDialog==null){
                mDialog = ProgressDialog.show(this,"",getString(R.string.loading),true,true);
            }
            MessageController.init().initNetwork(1114119,null);
        }
    }

    private void networkAnswerChallenge(String hashData){
        if(!Util.hasInternet(TermsConditionsActivity.this)) {
            DialogUtil.showOffline(TermsConditionsActivity.this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        }
        else {
            if (mDialog==null){
                mDialog = ProgressDialog.show(this,"",getString(R.string.loading),true,true);
            }
            // Sends the hex digest as the payload of the second request, whose reply arrives as
            // OnGetAnswerChallenge.
            MessageController.init().initNetwork(1114120,hashData);
        }
    }
}
