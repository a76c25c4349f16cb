// Stand-in for MagicIndicator's IPagerNavigator: a small replacement written from the app's calls.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it gets the pager's page events. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();
}
