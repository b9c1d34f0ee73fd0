/*
 * The SDK's sign-in page, started by IxsanexManager.authorize with the sign-in address in the extra
 * "url". It shows the vendor's sign-in page in a WebView. When the page sends the browser on to an
 * address that carries the parameter "userSession", the session is exchanged for the user's access
 * token (getAccessToken), which is stored for every later data call, the caller of authorize is
 * told the outcome, and the page closes.
 */
package com.ixsanex.sdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.callback.LoginCallback;
import com.ixsanex.sdk.manager.APIManager;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;
import com.ixsanex.sdk.utils.GeneralUtils;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;
import com.ixsanex.sdk.utils.Logger;

public class IxsanexWebViewActivity extends Activity {
    private static Logger logger = Logger.getInstance();

    private static final String EXTRA_URL = "url";
    private static final String PARAM_USER_SESSION = "userSession";

    private WebView webView;
    private boolean sessionReceived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onSessionUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (onSessionUrl(url)) {
                    view.stopLoading();
                } else {
                    super.onPageStarted(view, url, favicon);
                }
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Returns true when the address ends the sign-in, that is when it carries the user session.
     */
    private boolean onSessionUrl(String url) {
        String userSession = url == null ? null : Uri.parse(url).getQueryParameter(PARAM_USER_SESSION);
        if (userSession == null || userSession.isEmpty()) {
            return false;
        }
        if (!sessionReceived) {
            sessionReceived = true;
            getAccessToken(userSession);
        }
        return true;
    }

    private void getAccessToken(String userSession) {
        logger.info("IxsanexWebViewActivity", "getAccessToken");
        final IxsanexManager manager = IxsanexManager.getInstance();
        manager.showProgressDialog(this);
        APIManager.getInstance().doGetAccessToken(manager.getAuthData(), userSession, new BaseCallback() {
            @Override
            public void onRequestSuccess(GeneralResponse generalResponse) {
                if (generalResponse != null && generalResponse.getStatus().getCode().equals(0) && generalResponse.getAccessToken() != null) {
                    IxsanexPreferencesManager.getInstance().setUserAccessToken(generalResponse.getAccessToken());
                    IxsanexPreferencesManager.getInstance().setUserIsLoggedIn(true);
                    finishSignIn(null);
                } else if (generalResponse != null) {
                    finishSignIn(GeneralUtils.getInstance().getErrorInfoByStatus(generalResponse.getStatus()));
                } else {
                    finishSignIn(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }

            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                finishSignIn(errorInfo);
            }
        });
    }

    /**
     * Runs on the UI thread, because the server's reply arrives on OkHttp's worker thread. A
     * failure is shown to the user before the page closes.
     */
    private void finishSignIn(final ErrorInfo errorInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IxsanexManager.getInstance().hideProgressDialog(IxsanexWebViewActivity.this);
                LoginCallback loginCallback = IxsanexManager.getInstance().pendingLoginCallback;
                IxsanexManager.getInstance().pendingLoginCallback = null;
                if (errorInfo == null) {
                    setResult(RESULT_OK);
                    if (loginCallback != null) loginCallback.onLoginSuccess();
                } else {
                    logger.error("IxsanexWebViewActivity", "getAccessToken failed, error = " + errorInfo.getMessage());
                    Toast.makeText(IxsanexWebViewActivity.this, errorInfo.getMessage(), Toast.LENGTH_LONG).show();
                    setResult(RESULT_CANCELED);
                    if (loginCallback != null) loginCallback.onLoginFailed(errorInfo);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
