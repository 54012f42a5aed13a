// Stand-in for XPopup (com.lxj.xpopup), not served here: the options XPopup.Builder collects for a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public PopupAnimation popupAnimation;
    public SimpleCallback callback;
    public View atView;
    public int offsetX;
    public int offsetY;
}
