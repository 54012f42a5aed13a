// Stand-in for AgentWeb (com.just.agentweb), not served here: reloads the WebView's page.
package com.just.agentweb;

import android.webkit.WebView;

public class UrlLoader {
    private final WebView webView;

    UrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void reload() {
        webView.reload();
    }
}
