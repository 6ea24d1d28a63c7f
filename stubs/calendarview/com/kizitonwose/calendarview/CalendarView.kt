// Stand-in for CalendarView 1.x (com.kizitonwose.calendarview), which no registry serves in this
// package (2.x lives elsewhere with another API). Written from the app's calls: a vertical list of
// months, each a header, six rows of seven day cells starting on the given first day of the week,
// and a footer. Cells come from the layouts named by the cv_dayViewResource,
// cv_monthHeaderResource and cv_monthFooterResource attributes and are bound through the app's
// binders; days of the neighbouring months are bound with their own DayOwner.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CalendarScrollListener
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Size
import java.time.DayOfWeek
import java.time.YearMonth

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var dayViewResource = 0
    var monthHeaderResource = 0
    var monthFooterResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }
    var monthFooterBinder: MonthHeaderFooterBinder<*>? = null
        set(value) { field = value; notifyCalendarChanged() }

    var daySize: Size = Size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        set(value) { field = value; notifyCalendarChanged() }

    var months: List<CalendarMonth> = emptyList()
        private set

    private var monthPadding = IntArray(4)

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        if (attrs != null) {
            dayViewResource = layoutAttr(context, attrs, "cv_dayViewResource")
            monthHeaderResource = layoutAttr(context, attrs, "cv_monthHeaderResource")
            monthFooterResource = layoutAttr(context, attrs, "cv_monthFooterResource")
        }
        adapter = MonthAdapter()
        addOnScrollListener(CalendarScrollListener(this))
    }

    fun setMonthPadding(start: Int = monthPadding[0], top: Int = monthPadding[1], end: Int = monthPadding[2], bottom: Int = monthPadding[3]) {
        monthPadding = intArrayOf(start, top, end, bottom)
        notifyCalendarChanged()
    }

    /** Shows the months from startMonth to endMonth, weeks starting on firstDayOfWeek. */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        val list = ArrayList<CalendarMonth>()
        var month = startMonth
        while (!month.isAfter(endMonth)) {
            list += buildMonth(month, firstDayOfWeek)
            month = month.plusMonths(1)
        }
        months = list
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = months.indexOfFirst { it.yearMonth == month }
        if (index >= 0) scrollToPosition(index)
    }

    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Called by the scroll listener each time a scroll settles. The library tells its month scroll listener of the
     * first visible month here; no app line sets one, so the stand-in holds none.
     */
    fun notifyMonthScrollListenerIfNeeded() {}

    private fun buildMonth(yearMonth: YearMonth, firstDayOfWeek: DayOfWeek): CalendarMonth {
        val first = yearMonth.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val start = first.minusDays(lead.toLong())
        val weeks = (0 until 6).map { week ->
            (0 until 7).map { d ->
                val date = start.plusDays((week * 7 + d).toLong())
                val owner = when (YearMonth.from(date).compareTo(yearMonth)) {
                    0 -> DayOwner.THIS_MONTH
                    in Int.MIN_VALUE..-1 -> DayOwner.PREVIOUS_MONTH
                    else -> DayOwner.NEXT_MONTH
                }
                CalendarDay(date, owner)
            }
        }
        return CalendarMonth(yearMonth, weeks)
    }

    private class MonthHolder(val root: LinearLayout) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
            MonthHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            })

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val root = holder.root
            root.removeAllViews()
            root.setPadding(monthPadding[0], monthPadding[1], monthPadding[2], monthPadding[3])
            val inflater = LayoutInflater.from(root.context)
            fun part(resource: Int, binder: MonthHeaderFooterBinder<*>?) {
                if (resource == 0) return
                val view = inflater.inflate(resource, root, false)
                root.addView(view)
                (binder as MonthHeaderFooterBinder<ViewContainer>?)?.let { it.bind(it.create(view), month) }
            }
            part(monthHeaderResource, monthHeaderBinder)
            val binder = dayBinder as DayBinder<ViewContainer>?
            if (dayViewResource != 0) {
                month.weekDays.forEach { week ->
                    val row = LinearLayout(root.context).apply { orientation = LinearLayout.HORIZONTAL }
                    week.forEach { day ->
                        val cell = inflater.inflate(dayViewResource, row, false)
                        cell.layoutParams = LinearLayout.LayoutParams(daySize.width, daySize.height)
                        row.addView(cell)
                        binder?.let { it.bind(it.create(cell), day) }
                    }
                    root.addView(row)
                }
            }
            part(monthFooterResource, monthFooterBinder)
        }
    }

    private companion object {
        /** A layout reference given in XML under the app's attribute of that name, or 0. */
        fun layoutAttr(context: Context, attrs: AttributeSet, name: String): Int {
            val id = context.resources.getIdentifier(name, "attr", context.packageName)
            if (id == 0) return 0
            val values = context.obtainStyledAttributes(attrs, intArrayOf(id))
            return try { values.getResourceId(0, 0) } finally { values.recycle() }
        }
    }
}
