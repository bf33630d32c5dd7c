/*
 * start puts the URL into an intent under ARG_URL. onCreate builds a WebView filling main_content
 * and either restores its saved history or loads that URL. The remaining callbacks save the view's
 * state, step back through its pages and release it.
 */
package uk.org.nt.android.app1.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import uk.org.nt.android.app1.R;
import uk.org.nt.android.app1.ui.base.BaseActivity;

/**
 * Shows a web page inside the app, for when no browser can open it. Links followed on the page
 * stay in the view, and back goes back through the pages visited.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * This is the extra key shared by start and onCreate, so the two must use the same constant.
     */
    private static final String ARG_URL = "args+url";

    private WebView mWebView;

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(ARG_URL, url);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_base);

        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, followed links load in this view instead of being handed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(R.id.main_content)).addView(mWebView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // After recreation, the saved state brings back the pages and back history instead of
        // reloading the first URL.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl(getIntent().getStringExtra(ARG_URL));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the view's history into the same bundle that onCreate later restores from.
        mWebView.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity's own teardown. mWebView must not be used
        // after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}
