/*
 * A function object whose behaviour is fixed by i. Case 0 turns a FilterDataList's action into its
 * label text. Case 1 wires an inbox fragment's tabs and pager to a screen list model. Any other i
 * sends a toast with dependency as its text. Parent and dependency are cast per case, so each
 * instance must be built with the types its case expects.
 */
package filter

import android.view.View
import android.widget.TextView
import app.media.hide
import app.media.show
import app.events.ToastEventsHolder
import app.inbox.InboxFragment
import app.inbox.InboxViewModel
import app.inbox.TabSelectedHandler
import app.inbox3.InboxScreenListModel as ScreenState
import app.inbox.InboxPagerAdapter as ScreenPagerAdapter
import app.screens.EventSinkHolder
import resources.ResourcesRepository
import com.google.android.material.tabs.TabLayoutMediator

class FilterTabsInvoker(
    val i: Int,
    val parent: Any,
    val dependency: Any?,
) : Function1<Any, Any> {
    override fun invoke(value: Any): Any =
        when (i) {
            // Returns the label string; the other cases return Unit.
            0 -> {
                val filterData = value as FilterDataList<*>
                val item = filterData.item as AssetDaoImpl
                val labelRes = FilterActionParameterData.getLabelRes(item)
                (parent as ResourcesRepository).getString(labelRes)
            }
            1 -> {
                val tabConfigModel = value as ScreenState
                val fragment = parent as InboxFragment
                val b = fragment.binding

                // Swiping is turned off, so pages change only through the tabs.
                b.tabLayout.show()
                b.viewPager
                    .apply { isUserInputEnabled = false }

                // The adapter takes the tab layout's measured height at this moment.
                val adapter =
                    ScreenPagerAdapter(
                        tabHeight = b.tabLayout.measuredHeight,
                        screens = tabConfigModel.screens,
                        childFragmentManager = fragment.childFragmentManager,
                        lifecycle = fragment.viewLifecycleOwner.lifecycle,
                    )
                b.viewPager.adapter = adapter
                // Jumps to the start screen's ordinal without scrolling animation.
                b.viewPager.setCurrentItem(tabConfigModel.startPosition.ordinal, false)

                // Passing false for autoRefresh means tabs are not rebuilt when adapter data
                // changes later. Each tab gets a custom view showing its screen's title, its tag,
                // and a warning view shown only when showWarning is set.
                TabLayoutMediator(b.tabLayout, b.viewPager, false) { tab, position ->
                    tab.setCustomView(0x7f0d035a)
                    val tabView = tab.customView!!

                    tabView.findViewById<TextView>(2131363149).text = tabConfigModel.screens[position].title
                    tab.tag = tabConfigModel.screens[position].tag

                    if (tabConfigModel.screens[position].showWarning) {
                        tabView.findViewById<View>(2131363295).show()
                    } else {
                        tabView.findViewById<View>(2131363295).hide()
                    }
                }.attach()

                // The selection listener is added after attach, so it receives tab changes made
                // once the mediator is wired.
                b.tabLayout.addOnTabSelectedListener(TabSelectedHandler(dependency as InboxViewModel))
                Unit
            }
            else -> {
                // Dependency must be the message String, and parent must be the EventSink that
                // receives the toast event.
                val event = ToastEventsHolder.ShowToastEvent(dependency as String)
                (parent as EventSinkHolder.EventSink).send(event)
                Unit
            }
        }
}
