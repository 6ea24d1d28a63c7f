package app.inbox

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.inbox2.InboxDetailsFragment
import app.inbox3.Screen
import io.noone.androidwallet.R

/*
 * The inbox screen's step that the first commit kept only as a branch of a merged class
 * (app.transaction.preview.TxDetailsHandlers kind 3: the tabs' unread marks), and the pager's adapter that
 * filter.FilterTabsInvoker (kind 1, the tabs and their pager) builds (named app.screen.pager.ScreenPagerAdapter there,
 * a name another adapter holds).
 */

/** The tabs' unread marks again, each time the unread status changes; a tab without a matching entry keeps its mark. */
class InboxTabBadges(private val fragment: InboxFragment) : (Any) -> Unit {
    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val states = value as List<Screen>
        val tabs = fragment.binding.tabLayout
        for (i in 0 until tabs.tabCount) {
            val mark = tabs.getTabAt(i)?.customView?.findViewById<View>(R.id.tab_notification) ?: continue
            states.getOrNull(i)?.let { mark.visibility = if (it.markAsUnread) View.VISIBLE else View.INVISIBLE }
        }
    }
}

/** One InboxDetailsFragment per tab (its type, the tabs' height as its top padding, the fiat symbol). */
class InboxPagerAdapter(
    private val tabHeight: Int,
    private val screens: List<Screen>,
    childFragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(childFragmentManager, lifecycle) {
    override fun getItemCount() = screens.size

    override fun createFragment(position: Int): Fragment = InboxDetailsFragment().apply {
        arguments = bundleOf("screen_type" to screens[position].type.ordinal, "padding_top" to tabHeight,
            "fiat_symbol" to screens[position].fiatSymbol)
    }
}
