// Stand-in for AgentWeb (com.just.agentweb), not served here: asked when the page wants a permission
// (action "location" for geolocation); true intercepts the request and the page doesn't get it.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
