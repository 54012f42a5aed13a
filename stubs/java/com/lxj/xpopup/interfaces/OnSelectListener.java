// Stand-in for XPopup (com.lxj.xpopup), not served here: called with the position and text of the chosen list item.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
