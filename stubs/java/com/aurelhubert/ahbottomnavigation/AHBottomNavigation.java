// Stand-in for AHBottomNavigation (com.aurelhubert.ahbottomnavigation), not served here: the only served
// version (2.2.0) is built on the support design library, which is not served. A row of clickable tabs
// (title over icon); a click selects the tab and tells the listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AHBottomNavigation extends LinearLayout {
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private static final int COLOR_SELECTED = 0xFF2B6DF8;
    private static final int COLOR_INACTIVE = 0xFF999999;

    private OnTabSelectedListener listener;
    private int currentItem;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        TextView tab = new TextView(getContext());
        tab.setText(item.title);
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, item.drawableRes, 0, 0);
        int position = getChildCount();
        tab.setOnClickListener(v -> setCurrentItem(position));
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        showSelection();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        boolean wasSelected = position == currentItem;
        currentItem = position;
        showSelection();
        if (listener != null) listener.onTabSelected(position, wasSelected);
    }

    private void showSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == currentItem);
            tab.setTextColor(i == currentItem ? COLOR_SELECTED : COLOR_INACTIVE);
        }
    }
}
