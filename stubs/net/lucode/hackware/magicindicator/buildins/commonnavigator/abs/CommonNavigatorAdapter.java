// Stand-in for MagicIndicator's CommonNavigatorAdapter: a small replacement written from the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Supplies a CommonNavigator's titles and indicator. */
public abstract class CommonNavigatorAdapter {
    /**
     * Unlike MagicIndicator's adapter, this stub has no notifyDataSetChanged or getTitleWeight.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
