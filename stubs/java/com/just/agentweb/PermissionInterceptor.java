// Stand-in for AgentWeb (com.just.agentweb), not served here: asked when the page wants a permission
// (action "location" for geolocation); the page gets it when this answers true.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
