/*
 * Pager adapter over a fixed list of screens. A page's stable id is its screen key's hashCode
 * widened to Long, and containsItem looks for an id by scanning the same list. Each fragment is
 * made by its own screen.
 */
package app.screen.pager

import navigation.Screen
import adapter.StatePagerAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class ScreenPagerAdapter(
    val startPosition: Int,
    val screens: List<Screen>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : StatePagerAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return screens.size
    }

    /**
     * This is a linear scan by id, so two keys with equal hashCode values would both match.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (screen in screens) if (screen.key.hashCode()
                .toLong() == itemId
        ) return true
        return false
    }

    override fun getItemId(position: Int): Long {
        // Must use the same key-to-id rule as containsItem, or ids would not be found.
        return screens[position].key.hashCode().toLong()
    }

    /** The page's fragment, made by its screen. */
    override fun createFragment(position: Int): androidx.fragment.app.Fragment = screens[position].createFragment()

}
