/*
 * Keeps a TabLayout in step with a ViewPager2 by tracking the last two scroll states. Those states
 * decide whether scrolling moves the indicator and the selected text, and whether a page change
 * animates the tab selection. The TabLayout is held weakly, and every callback does nothing once
 * it is gone.
 */
package app.ui.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public int previousState;
    public int currentState;
    /**
     * A weak reference lets the TabLayout be collected while the pager still holds this callback.
     */
    public final WeakReference<TabLayout> tabLayoutRef;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayoutRef = new WeakReference<>(tabLayout);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Shifts current to previous so the last two states are always known; ViewPager2 uses 0
        // for idle, 1 for dragging and 2 for settling.
        this.previousState = this.currentState;
        this.currentState = state;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        if (tabLayout != null) {
            int state = this.currentState;
            boolean updateIndicator = true;
            // Selected text follows the scroll except while settling without a preceding drag; the
            // indicator is held back only when settling came straight from idle, as in a jump with
            // no drag.
            boolean updateSelectedText = state != 2 || this.previousState == 1;
            if (state == 2 && this.previousState == 0) {
                updateIndicator = false;
            }
            tabLayout.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicator);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = this.tabLayoutRef.get();
        // Skips when the tab is already selected or the pager has more pages than tabs.
        if (tabLayout == null || tabLayout.getSelectedTabPosition() == position || position >= tabLayout.getTabCount()) {
            return;
        }
        int state = this.currentState;
        // The second argument updates the indicator only when idle or when settling straight from
        // idle.
        tabLayout.selectTab(tabLayout.getTabAt(position), state == 0 || (state == 2 && this.previousState == 0));
    }
}
