// Stand-in for XPopup (com.lxj.xpopup), not served here: called when the confirm popup's confirm text is pressed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
