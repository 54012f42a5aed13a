// Stand-in for AgentWeb (com.just.agentweb), not served here: passes the page's life to the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class WebLifeCycle {
    private final WebView webView;
    private boolean destroyed;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onResume() {
        if (!destroyed) webView.onResume();
    }

    public void onPause() {
        if (!destroyed) webView.onPause();
    }

    public void onDestroy() {
        if (destroyed) return;
        destroyed = true;
        webView.stopLoading();
        webView.destroy();
    }
}
