// Stands in for MagicIndicator's (net.lucode.hackware.magicindicator) indicator type; not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark under/behind the selected title of CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The positions of all titles, given after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
