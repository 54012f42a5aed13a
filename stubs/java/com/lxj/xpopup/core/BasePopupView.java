// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup is this view shown as the content of an
// android.app.Dialog (found in tests with ShadowDialog.getLatestDialog()); the builder's options apply to the dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean dismissed = true;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** Puts the popup's layout into this view, before onCreate(). */
    void addContent() {
    }

    /** Called once, before the first show, with the content in place. */
    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (isShow()) return this;
        if (!created) {
            created = true;
            addContent();
            onCreate();
        }
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext()) {
            @Override
            @SuppressWarnings("deprecation")
            public void onBackPressed() {
                if (popupInfo.callback != null && popupInfo.callback.onBackPressed(BasePopupView.this)) return;
                if (popupInfo.dismissOnBackPressed) BasePopupView.this.dismiss();
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        dialog.setOnDismissListener(d -> dismissed());
        Window window = dialog.getWindow();
        if (window != null) {
            if (!popupInfo.hasShadowBg) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (popupInfo.popupAnimation == PopupAnimation.NoAnimation) window.setWindowAnimations(0);
            if (popupInfo.atView != null) {
                // attached popups open just under the view they are attached to
                int[] location = new int[2];
                popupInfo.atView.getLocationOnScreen(location);
                window.setGravity(Gravity.TOP | Gravity.START);
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.x = location[0] + popupInfo.offsetX;
                attrs.y = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
                window.setAttributes(attrs);
            }
        }
        dismissed = false;
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog == null) return;
        Dialog shown = dialog;
        dismissed();
        shown.dismiss();
    }

    private void dismissed() {
        if (dismissed) return;
        dismissed = true;
        onDismiss();
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
    }

    public boolean isShow() {
        return !dismissed && dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return dismissed;
    }
}
