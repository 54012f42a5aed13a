// Stand-in for AgentWeb (com.just.agentweb), not served here: how AgentWeb shows a message (a toast); the app's
// override of the choice prompt only calls super.
package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    Activity activity;

    public void onSelectItemsPrompt(WebView view, String url, String[] ways, Handler.Callback callback) {
    }

    public void onShowMessage(String message, String from) {
        if (activity != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
