// Stand-in for AgentWeb (com.just.agentweb), not served here: gives the WebView AgentWeb created.
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
