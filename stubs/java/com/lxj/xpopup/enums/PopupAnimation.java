// Stand-in for XPopup (com.lxj.xpopup), not served here: the popup animation option (only the value the app uses).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
