/*
 * One function object serves four screens, chosen by kind: kind 0 shows a calendar range on the
 * filter calendar, kind 1 dismisses a dialog, kind 2 reports an asset tap to analytics, and any
 * other kind wraps an Observable so a statistics presenter sees each subscription. kind fixes what
 * target and value must be, and a mismatch throws ClassCastException. Kinds 0 to 2 return Unit;
 * the last returns the wrapped Observable.
 */
package app.home

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.PostRunnable
import app.alerts2.DefaultAnalyticEvent
import app.assets.AssetItem
import common.Optional
import io.noone.androidwallet.databinding.ScreenFilterCalendarBinding as FragmentFilterCalendarBinding
import app.di11.StatisticsPresenter
import app.domain.interactors.AnalyticsTracker
import app.oblato.OblaToDialog
import app.filter.FilterCalendarDateModel
import app.mainscreen.MainPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import java.time.LocalDate
import java.time.YearMonth

class MultiActionFunction(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val calendarData = value as Optional<FilterCalendarDateModel>
                val fragment = target as FilterCalendarFragment
                fragment.calendarData = calendarData
                if (calendarData.hasValue) {
                    // With a range, a PostRunnable of kind 1 is queued on the view's message
                    // queue, so it runs only after this call returns.
                    fragment.requireView().post(PostRunnable(fragment, 1))
                    val manager = (fragment.binding!! as FragmentFilterCalendarBinding)
                        .calendarView.layoutManager as LinearLayoutManager
                    val lastVisible = manager.findLastCompletelyVisibleItemPosition()
                    val adapter = (fragment.binding!! as FragmentFilterCalendarBinding).calendarView.adapter
                    // If the adapter's last item is fully visible, the calendar scrolls to the
                    // current month; otherwise the bottom padding is set to 0.
                    if (adapter != null && lastVisible == adapter.itemCount - 1) {
                        val binding = fragment.binding!! as FragmentFilterCalendarBinding
                        val now = LocalDate.now()
                        val month = YearMonth.of(now.year, now.month)
                        binding.calendarView.scrollToMonth(month)
                    } else {
                        val calendarView = (fragment.binding!! as FragmentFilterCalendarBinding).calendarView
                        calendarView.setPadding(
                            calendarView.paddingLeft,
                            calendarView.paddingTop,
                            calendarView.paddingRight,
                            0
                        )
                    }
                } else {
                    // With no range the bottom padding is also set to 0; left, top and right
                    // padding are kept as they are.
                    val calendarView = (fragment.binding!! as FragmentFilterCalendarBinding).calendarView
                    calendarView.setPadding(
                        calendarView.paddingLeft,
                        calendarView.paddingTop,
                        calendarView.paddingRight,
                        0
                    )
                }
                (fragment.binding!! as FragmentFilterCalendarBinding).calendarView.notifyCalendarChanged()
                return Unit
            }
            1 -> {
                (target as OblaToDialog).dismiss()
                return Unit
            }
            2 -> {
                val item = value as AssetItem
                val analytics = (target as MainPresenter).analytics
                // The event carries the tapped item's asset and chain and is reported through the
                // presenter's tracker, which must be an AnalyticsTracker.
                val event = DefaultAnalyticEvent(
                    "home_click_asset",
                    mapOf("asset" to item.asset, "chain" to item.chain),
                    4
                )
                (analytics.tracker as AnalyticsTracker).reporter.report(event)
                return Unit
            }
            else -> {
                val source = value as Observable<*>
                val consumer = StatisticsPresenter.ActionConsumer(target as StatisticsPresenter)
                // ObservableDoOnLifecycle calls the ActionConsumer with each subscriber's
                // Disposable on subscribe, and the empty action does nothing on dispose; the
                // source itself is not subscribed here.
                return ObservableDoOnLifecycle(source, consumer, Functions.EMPTY_ACTION)
            }
        }
    }
}
