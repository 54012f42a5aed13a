// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served here: a title in the navigator's row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library version also declares onEnter and onLeave.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
