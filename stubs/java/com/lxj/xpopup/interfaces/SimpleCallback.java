// Stand-in for XPopup (com.lxj.xpopup), not served here: the popup's life callback (the members the app overrides).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Back pressed while the popup shows; true keeps the popup open. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
