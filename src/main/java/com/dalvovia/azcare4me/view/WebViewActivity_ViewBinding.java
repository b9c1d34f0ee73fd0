/*
 * Looks up the four view fields of WebViewActivity by id when ButterKnife.bind runs, and clears
 * them again in unbind.
 */
package com.dalvovia.azcare4me.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvovia.azcare4me.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity) {
        // Uses the window's decor view as the root, so the ids are searched across the activity's
        // whole content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if an id is absent or its view has another type, so the
        // layout must hold all four views.
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(view, R.id.backBtn, "field 'backBtn'", Button.class);
    }

    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.webView = null;
            target.toolbar = null;
            target.title = null;
            target.backBtn = null;
        }
    }
}
