// Stand-in for AgentWeb (com.just.agentweb), not served here: the WebViewClient AgentWeb installs (the caller's
// subclass, or this one); http(s) pages load in the WebView, other schemes open their app when the builder
// chose OpenOtherPageWays.DERECT, and a failed main page shows the main-frame error view.
package com.just.agentweb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MiddlewareWebClientBase extends WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https") || agentWeb == null
                || agentWeb.openOtherPageWays != DefaultWebClient.OpenOtherPageWays.DERECT) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            if (agentWeb.uiController != null) agentWeb.uiController.onShowMessage("没有可打开此链接的应用", "shouldOverrideUrlLoading");
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) agentWeb.showMainFrameError();
    }
}
