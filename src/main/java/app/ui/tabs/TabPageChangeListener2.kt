/*
 * Keeps a ViewPager2 in step with tab selections and animates the page change only when the target
 * page is at most two pages away.
 */
package app.ui.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

class TabPageChangeListener2(private val viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabSelected(tab: TabLayout.Tab) {
        // For example, from page 0, selecting tab 2 scrolls smoothly, while selecting tab 3 jumps
        // straight to the page.
        val distance = abs(viewPager.currentItem - tab.position)
        viewPager.setCurrentItem(tab.position, distance <= 2)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
