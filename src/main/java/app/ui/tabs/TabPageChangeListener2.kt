package app.ui.tabs

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import kotlin.math.abs

class TabPageChangeListener2(private val viewPager: ViewPager2) : TabLayout.d_2 {
    override fun a(tab: TabLayout.f_2?) {}
    /**
     * Pages up to two away scroll smoothly; farther jumps switch instantly, e.g. 0 to 4 has
     * distance 4 so there is no animation.
     */
    override fun b(tab: TabLayout.f_2) {
        val distance = abs(viewPager.currentItem - tab.c)
        viewPager.b(tab.c, distance <= 2)
    }

    override fun c(tab: TabLayout.f_2?) {}
}
