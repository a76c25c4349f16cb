// Stand-in for MagicIndicator's IPagerIndicator: a small replacement written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.widget.LinearLayout;

/** The mark under the titles of a CommonNavigator; it must be a View. */
public interface IPagerIndicator {
    /** The row of title views the indicator measures itself against. */
    void setTitleContainer(LinearLayout titleContainer);

    /**
     * MagicIndicator's interface gets title positions from onPositionDataProvide, not
     * setTitleContainer.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
