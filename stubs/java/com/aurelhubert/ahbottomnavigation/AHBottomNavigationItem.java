// Stand-in for AHBottomNavigationItem (com.aurelhubert.ahbottomnavigation), not served here: the only served
// version (2.2.0) is built on the support design library, which is not served. A tab's title and icon.
package com.aurelhubert.ahbottomnavigation;

public class AHBottomNavigationItem {
    final String title;
    final int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }
}
