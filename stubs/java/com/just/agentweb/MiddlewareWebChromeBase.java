// Stand-in for AgentWeb (com.just.agentweb), not served here: the WebChromeClient AgentWeb installs (the caller's
// subclass, or this one); it moves the indicator with the page's progress and asks the PermissionInterceptor
// whether to intercept (refuse) geolocation.
package com.just.agentweb;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MiddlewareWebChromeBase extends WebChromeClient {
    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) agentWeb.getIndicatorController().setProgress(newProgress);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        PermissionInterceptor interceptor = agentWeb == null ? null : agentWeb.permissionInterceptor;
        boolean allow = interceptor == null || !interceptor.intercept(agentWeb.getWebCreator().getWebView().getUrl(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                "location");
        callback.invoke(origin, allow, false);
    }
}
