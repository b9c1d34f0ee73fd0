/*
 * Shows the privacy-policy page from NetworkURL in a WebView with JavaScript enabled and a white
 * background. A back button forwards to the host activity's back handling. A WebViewClient shows a
 * loading dialog when a page starts, opens every link in the same view, and dismisses the dialog
 * when a page finishes or a link is followed.
 */
package com.dalvovia.azcare4me.view.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.azcare4me.R;
import com.dalvovia.azcare4me.databinding.FragmentPrivacyPolicyBinding;
import com.dalvovia.azcare4me.network.NetworkURL;

public class PrivacyPolicyFragment extends Fragment {
    private FragmentPrivacyPolicyBinding binding;
    /**
     * Created only while null and never reset, so only the first page start shows the loading
     * dialog; later loads reuse the dismissed dialog and show nothing.
     */
    private Dialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false);
        final View view = binding.getRoot();
        initDisclaimer();
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        return view;
    }

    private void initDisclaimer() {
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        binding.webView.setBackgroundColor(binding.webView.getContext().getResources().getColor(R.color.white));
        binding.webView.loadUrl(NetworkURL.getPrivacyPolicyUrl());
        binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (null == mDialog) {
                    // The last argument makes the dialog cancelable, so the user can close it
                    // before the page finishes.
                    mDialog = ProgressDialog.show(view.getContext(), "", getString(R.string.loading), true, true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                if (null != mDialog)
                    mDialog.dismiss();
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reached on each finished page; dismissing an already closed dialog is harmless.
                if (null != mDialog)
                    mDialog.dismiss();
            }
        });
    }
}
