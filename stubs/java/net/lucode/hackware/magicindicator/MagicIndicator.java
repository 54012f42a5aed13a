// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: holds the navigator and
// passes it the pager's callbacks.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        // Unlike MagicIndicator, the same navigator is not skipped and no attach or detach call is
        // made.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    /** The row follows onPageScrolled and onPageSelected; the scroll state changes nothing here. */
    public void onPageScrollStateChanged(int state) {
    }
}
