// Stand-in for AgentWeb (com.just.agentweb), not served here: how AgentWeb shows a message (a toast) or a choice
// (a list dialog whose chosen index reaches the callback as Message.what).
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    Activity activity;

    public void onSelectItemsPrompt(WebView view, String url, String[] ways, Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext()).setItems(ways, (dialog, which) -> {
            Message message = Message.obtain();
            message.what = which;
            if (callback != null) callback.handleMessage(message);
        }).show();
    }

    public void onShowMessage(String message, String from) {
        if (activity != null) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
