/*
 * Shows a titled web page in a WebView with a back button, an optional progress dialog and a
 * JavaScript bridge. start writes the title, link and loading flag as extras. onCreate binds the
 * views, reports the title to Firebase as the current screen and as a select_content event, then
 * loads the link. The page can close the screen with RESULT_OK by calling the bridge exposed as
 * Mobile, which also clears the dashboard value in UserUtil.
 */
package com.dalvovia.azcare4me.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvovia.azcare4me.MyApplication;
import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.util.UserUtil;

public class WebViewActivity extends BaseActivity {
    private static final String LOADING_EXTRA = "loading";
    private static final String TITLE_EXTRA = "title";
    private static final String LINK_EXTRA = "link";
    @BindView(R.id.backBtn)
    public Button backBtn;
    public boolean loading = false;
    public ProgressDialog progressDialog;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.webView)
    public WebView webView;

    /**
     * Needs the ButterKnife fields, so it must run after bind. Both the toolbar's home control and
     * backBtn close the screen.
     */
    private void setToolbar() {
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("");
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.az_back_24);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        backBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WebViewActivity.this.finish();
            }
        });
    }

    /**
     * Launches for a result with request code 1 on the activity that scanForActivity returns for
     * the context. This variant always shows the loading dialog.
     */
    public static void start(Context context, String title, String link) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("loading", true);
        scanForActivity(context).startActivityForResult(intent, 1);
    }

    /**
     * Plain start with no result expected; the caller decides whether the loading dialog appears.
     */
    public static void start(Context context, String title, String link, boolean loading) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("loading", loading);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        this.setToolbar();
        // The title extra drives both the header text and the analytics. setCurrentScreen gets the
        // title as the screen name, and select_content carries it as content_type.
        if (this.getIntent().getExtras().containsKey("title")) {
            title.setText(this.getIntent().getExtras().getString("title"));
            MyApplication.getFirebaseInstance().setCurrentScreen(this, title.getText().toString(), (String)null);
            Bundle params = new Bundle();
            params.putString("content_type", title.getText().toString());
            MyApplication.getFirebaseInstance().setCurrentScreen(this, title.getText().toString(), (String)null);
            MyApplication.getFirebaseInstance().logEvent("select_content", params);
        }

        if (this.getIntent().getExtras().containsKey("loading")) {
            loading = this.getIntent().getExtras().getBoolean("loading");
        }

        // JavaScript, the page client and the Mobile bridge are set up only when a link extra
        // exists. Without it, the activity stays open with an empty WebView.
        if (this.getIntent().getExtras().containsKey("link")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                // Any resource failure is reported as a long toast, with the error's string form
                // appended.
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    Toast.makeText(view.getContext(), "Your Internet Connection May not be active Or " + error, Toast.LENGTH_LONG).show();
                }

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The field is reset to null after each dismissal below, so a null check alone
                    // keeps a second dialog from opening.
                    if (loading && progressDialog == null) {
                        progressDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
                    }

                }

                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    return true;
                }

                public void onPageFinished(WebView view, String url) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                }

            });
            webView.addJavascriptInterface(new WebAppInterface(), "Mobile");
            // An empty or null link closes the screen at once instead of loading a blank page.
            if (!TextUtils.isEmpty(this.getIntent().getExtras().getString("link"))) {
                webView.loadUrl(this.getIntent().getExtras().getString("link"));
            } else {
                this.finish();
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }


    /**
     * Home closes the screen and still passes the item on to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // Exposed to the page's JavaScript as "Mobile"
    public class WebAppInterface {
        /**
         * The constructor is private, so only this activity creates the bridge object it
         * registers.
         */
        private WebAppInterface() {}

        @JavascriptInterface
        public void handleWebViewMessage(int type, String message) {
            UserUtil.setDashboard(WebViewActivity.this,"");
            setResult(RESULT_OK);
            finish();
        }
    }
}
