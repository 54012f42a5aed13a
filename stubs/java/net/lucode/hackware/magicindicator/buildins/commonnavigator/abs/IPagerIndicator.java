// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the mark under the titles,
// told where the titles are and where the pager is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The library version also declares onPageSelected and onPageScrollStateChanged.
 */
public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
