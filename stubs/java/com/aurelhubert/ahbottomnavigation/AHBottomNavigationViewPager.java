// Stand-in for AHBottomNavigationViewPager (com.aurelhubert.ahbottomnavigation), not served here: the only
// served version (2.2.0) is built on the support libraries. An androidx ViewPager under the tab bar.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class AHBottomNavigationViewPager extends ViewPager {
    public AHBottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
