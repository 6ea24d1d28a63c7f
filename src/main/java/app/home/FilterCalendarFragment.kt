/*
 * Shows a scrollable month calendar in which the user picks a date range for a filter, with reset,
 * apply and back buttons. The presentation model pushes the current range through `setData`, which
 * stores it in `selectedRange` and asks the calendar to rebind every day cell. `DayBinder` reads
 * that stored range to draw each cell, and `MonthHeaderBinder` labels each month. Day and month
 * clicks go back to the model as `onDayClick` and `onMonthClick`, so the model owns the selection
 * and the fragment only renders it.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.base.KeyboardAwareFragment
import app.bundle.StringBundleValue
import app.delegates.lazyUnsafe as unsafeLazy
import app.di.FilterCalendarComponent
import app.ext.getColorAttr
import app.media.hide
import app.ext.setBackgroundTintAttr
import androidx.core.view.updatePadding as setPaddings
import app.media.show
import app.filter.FilterCalendarDateModel
import app.filter.MonthPosition
import app.filter.SequencePosition
import app.filter.WeekPosition
import app.extensions.withArgs
import me.dmdev.rxpm.bindTo
import app.ui.holder.DayViewHolder
import app.ui.holder.FooterViewHolder
import app.ui.holder.SummaryViewHolder
import app.util.Optional
import com.jakewharton.rxbinding4.view.clicks
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.utils.Size
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ItemCalendarDayBinding
import io.noone.androidwallet.databinding.ItemCalendarMonthHeaderBinding
import io.noone.androidwallet.databinding.ScreenFilterCalendarBinding
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale
import javax.inject.Inject

/**
 * The dependency component must exist before `filterCalendarPm` is used, so `onPreCreate` injects
 * it ahead of `providePresentationModel`.
 */
class FilterCalendarFragment : KeyboardAwareFragment<FilterCalendarPm, ScreenFilterCalendarBinding>(R.layout.screen_filter_calendar) {

	@Inject lateinit var filterCalendarPm: FilterCalendarPm

	/**
	 * Starts empty, so every cell is drawn unselected until the model's first `screenDataState`
	 * value arrives.
	 */
	private var selectedRange: Optional<FilterCalendarDateModel> = Optional(null)

	/** The range shown, under the name app.home.MultiActionFunction sets it by. */
	var calendarData: Optional<FilterCalendarDateModel>
		get() = selectedRange
		set(value) { selectedRange = value }

	/**
	 * Read from the arguments under the key "title", which `newInstance` writes with the same key,
	 * so the two keys must stay equal.
	 */
	private val title by StringBundleValue("title")

	/**
	 * Lazy so that `resources` is read only after the fragment is attached; it pads the outer day
	 * columns and also shrinks the computed cell width.
	 */
	private val horizontalPadding by unsafeLazy { resources.getDimensionPixelSize(R.dimen.calendar_horizontal_padding) }

	private val verticalPadding by unsafeLazy { resources.getDimensionPixelSize(R.dimen.calendar_vertical_padding) }

	private val monthBottomPadding by unsafeLazy { resources.getDimensionPixelSize(R.dimen.calendar_month_bottom_padding) }

	/** The screen's month bottom padding, under the name app.adapters.DeferredTask kind 1 pads the calendar by. */
	val bottomPadding = unsafeLazy { monthBottomPadding }

	/**
	 * Hands the injected model to the base class, which then passes it to `bindPresenter`.
	 */
	override fun providePresentationModel(): FilterCalendarPm = filterCalendarPm

	/** The model under the name the month picker's click step reads it by (app.fee.ClickForwarder kind 1). */
	val presenter: FilterCalendarPm get() = filterCalendarPm

	override fun createBindingFactory(): (View) -> ScreenFilterCalendarBinding =
		ScreenFilterCalendarBinding::bind

	/**
	 * Button clicks flow into the model's actions, and the model's states flow back into this
	 * view.
	 */
	override fun bindPresenter(viewModel: FilterCalendarPm) {
		binding.resetButton.clicks() bindTo viewModel.resetAction
		binding.applyButton.clicks() bindTo viewModel.applyAction
		binding.backButton.clicks() bindTo viewModel.backAction
		// Each new range replaces `selectedRange` and triggers a full calendar rebind.
		viewModel.screenDataState bindTo ::setData
		viewModel.applyEnabledState bindTo { binding.applyButton.isEnabled = it }
		viewModel.changesVisibleState bindTo { binding.resetButton.isVisible = it }
	}

	/**
	 * Gets the component tied to this fragment, or creates one, then injects it; `onDestroy`
	 * releases the same component.
	 */
	override fun onPreCreate() {
		App.componentManager.getOrCreate(this) { FilterCalendarComponent.create(this) }.inject(this)
	}

	/**
	 * Releases the component before the base class tears down.
	 */
	override fun onDestroy() {
		App.componentManager.release(this)
		super.onDestroy()
	}

	/**
	 * The defaults are the locale's first weekday and the day before it, i.e. its last weekday;
	 * for a Monday-first locale that is MONDAY and SUNDAY.
	 */
	inner class DayBinder(
		private val startWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek,
		private val endWeek: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek.minus(1),
	) : com.kizitonwose.calendarview.ui.DayBinder<DayViewHolder> {

		/**
		 * Resolves drawable ids against the fragment's context each time, so it is only valid
		 * while the fragment is attached.
		 */
		private val drawableProvider: (Int) -> Drawable? = { ContextCompat.getDrawable(requireContext(), it) }

		/**
		 * Captured once per binder, so if the app stays open past midnight, "today" stays on the
		 * date the binder was created.
		 */
		private val todayDate = LocalDate.now()

		override fun create(view: View): DayViewHolder {
			return DayViewHolder(ItemCalendarDayBinding.bind(view))
		}

		private fun setMonthStartPadding(viewHolder: DayViewHolder) {
			viewHolder.dayLayout.setPaddings(left = horizontalPadding)
		}

		private fun setMonthEndPadding(viewHolder: DayViewHolder) {
			viewHolder.dayLayout.setPaddings(right = horizontalPadding)
		}

		/**
		 * Each call first resets the indicator, backdrop, click listener and text, because the
		 * calendar reuses holders and a cell could otherwise keep an earlier day's look.
		 */
		@SuppressLint("SetTextI18n")
		override fun bind(container: DayViewHolder, day: CalendarDay) {
			container.apply {

				val date = day.date

				// Only week-edge cells get the extra outer padding, which lines the grid up with
				// the padding subtracted in `onViewCreated`.
				if (date.dayOfWeek == startWeek) {
					setMonthStartPadding(this@apply)
				}

				if (date.dayOfWeek == endWeek) {
					setMonthEndPadding(this@apply)
				}

				val indicatorBackgroundView: View = this@apply.indicator

				indicatorBackgroundView.hide()

				cellDrawBackdrop.run {
					setOnClickListener(null)
					backgroundTintList = null
					hide()
				}

				val tvDayCount: TextView = this@apply.label

				tvDayCount.text = ""

				// Days from the neighbouring months stay blank and unclickable after the reset
				// above.
				if (day.owner == DayOwner.THIS_MONTH) {
					tvDayCount.text = "${date.dayOfMonth}"

					if (selectedRange.isPresent) {
						val curSelectedDate = selectedRange.value!!
						// An inclusive range of epoch days; for start Mar 3 and end Mar 5, the
						// 3rd, 4th and 5th all match.
						val selectedDays = curSelectedDate.startDay.toEpochDay()..curSelectedDate.endDay.toEpochDay()

						if (date.toEpochDay() in selectedDays) {
							setBackgroundTintAttr(R.attr.calendarRangeColor, indicatorBackgroundView)

							indicatorBackgroundView.show()

							cellDrawBackdrop.show()

							// Uses `LocalDate` equality, so a one-day range gives
							// SELECTED_ONLY_ONE; otherwise the cell is compared with the range's
							// start and end.
							val sequenceType: SequencePosition = when (curSelectedDate.startDay) {
								curSelectedDate.endDay -> SequencePosition.SELECTED_ONLY_ONE

								else -> {
									if (curSelectedDate.startDay.toEpochDay() == date.toEpochDay()) {
										SequencePosition.START_SEQUENCE
									} else if (curSelectedDate.endDay.toEpochDay() == date.toEpochDay()) {
										SequencePosition.END_SEQUENCE
									} else SequencePosition.DEFAULT_SEQUENCE_DAY
								}
							}
							// A month edge counts only when it does not already fall on a week
							// edge. For a Monday-first locale, a month starting on a Wednesday
							// gives START_MONTH for the 1st, while a month starting on a Monday
							// gives DEFAULT.
							val startMonthSequenceType: MonthPosition = when {
								date.dayOfMonth == 1 && date.dayOfWeek != startWeek -> MonthPosition.START_MONTH

								date.dayOfMonth == date.lengthOfMonth() && date.dayOfWeek != endWeek -> MonthPosition.END_MONTH

								else -> MonthPosition.DEFAULT
							}
							val startOfCurWeekType: WeekPosition = when {
								date.dayOfWeek == startWeek -> WeekPosition.START_WEEK

								date.dayOfWeek == endWeek -> WeekPosition.END_WEEK

								else -> WeekPosition.DEFAULT
							}
							// A single selected day shows only the circular backdrop, with no
							// connecting strip.
							if (sequenceType == SequencePosition.SELECTED_ONLY_ONE) {
								indicatorBackgroundView.hide()
							} else {
								// The range strip is rounded on the side where the selection, the month or the week begins or ends.
								indicatorBackgroundView.background = when {
									// Cells at both a week edge and a month edge, or a selection
									// start on a month's or week's last day, or a selection end on
									// a month's or week's first day, are rounded on both sides.
									startOfCurWeekType == WeekPosition.START_WEEK && startMonthSequenceType == MonthPosition.START_MONTH || startOfCurWeekType == WeekPosition.START_WEEK && startMonthSequenceType == MonthPosition.END_MONTH || startOfCurWeekType == WeekPosition.END_WEEK && startMonthSequenceType == MonthPosition.START_MONTH || startOfCurWeekType == WeekPosition.END_WEEK && startMonthSequenceType == MonthPosition.END_MONTH || sequenceType == SequencePosition.SELECTED_ONLY_ONE || sequenceType == SequencePosition.START_SEQUENCE && startMonthSequenceType == MonthPosition.END_MONTH || sequenceType == SequencePosition.END_SEQUENCE && startMonthSequenceType == MonthPosition.START_MONTH || sequenceType == SequencePosition.START_SEQUENCE && startOfCurWeekType == WeekPosition.END_WEEK || sequenceType == SequencePosition.END_SEQUENCE && startOfCurWeekType == WeekPosition.START_WEEK -> {
										// For example, with Monday first, a range start falling on
										// a Sunday gets this drawable.
										drawableProvider(R.drawable.bg_calendar_range_full)
									}
									else -> {
										when {
											// For example, a mid-range Monday, or the 1st of a
											// month starting midweek, gets a strip rounded on the
											// left.
											startOfCurWeekType == WeekPosition.START_WEEK || startMonthSequenceType == MonthPosition.START_MONTH || sequenceType == SequencePosition.START_SEQUENCE -> {
												drawableProvider(R.drawable.bg_calendar_range_left)
											}
											startOfCurWeekType == WeekPosition.END_WEEK || startMonthSequenceType == MonthPosition.END_MONTH || sequenceType == SequencePosition.END_SEQUENCE -> {
												drawableProvider(R.drawable.bg_calendar_range_right)
											}
											else -> {
												// Mid-range days away from any edge, such as a
												// Wednesday in the middle of a month, get a flat
												// strip.
												drawableProvider(R.drawable.bg_calendar_range_middle)
											}
										}
									}
								}
							}
							// The range endpoints get a filled circle; inner days hide it and show
							// only the strip.
							when (sequenceType) {
								SequencePosition.SELECTED_ONLY_ONE, SequencePosition.START_SEQUENCE, SequencePosition.END_SEQUENCE -> {
									cellDrawBackdrop.background = drawableProvider(R.drawable.bg_calendar_day_selected)
								}
								SequencePosition.DEFAULT_SEQUENCE_DAY -> {
									cellDrawBackdrop.hide()
								}
							}
							// The text colour contrasts with the filled circle on endpoints and
							// uses the normal colour on inner days.
							when (sequenceType) {
								SequencePosition.SELECTED_ONLY_ONE, SequencePosition.START_SEQUENCE, SequencePosition.END_SEQUENCE -> {
									tvDayCount.setTextColor(getColorAttr(R.attr.textColorOnAccent))
								}
								SequencePosition.DEFAULT_SEQUENCE_DAY -> {
									tvDayCount.setTextColor(getColorAttr(android.R.attr.textColorPrimary))
								}
							}
							// Skips the today, future and past branches, so selected cells keep
							// the null click listener set during the reset.
							return
						}
					}

					// Today is highlighted with a tinted backdrop and stays clickable.
					if (todayDate == date) {
						cellDrawBackdrop.show()

						tvDayCount.setTextColor(getColorAttr(android.R.attr.textColorPrimary))

						cellDrawBackdrop.background = drawableProvider(R.drawable.bg_calendar_day_today)

						cellDrawBackdrop.setOnClickListener { filterCalendarPm.onDayClick(day.date) }

						setBackgroundTintAttr(R.attr.calendarTodayColor, cellDrawBackdrop)
					} else if (date.compareTo(todayDate) > 0) {
						// Days after today are hidden, unclickable and greyed out, so a range
						// cannot reach into the future through this view.
						cellDrawBackdrop.hide()

						cellDrawBackdrop.setOnClickListener(null)

						tvDayCount.setTextColor(getColorAttr(R.attr.calendarDisabledText))
					} else {
						// Past days show an empty backdrop only so that it can catch taps.
						cellDrawBackdrop.show()

						cellDrawBackdrop.background = null

						cellDrawBackdrop.setOnClickListener { filterCalendarPm.onDayClick(day.date) }

						tvDayCount.setTextColor(getColorAttr(android.R.attr.textColorPrimary))
					}
				}
			}
		}
	}

	companion object {

		/**
		 * The arguments carry the title that `onViewCreated` puts in the header.
		 */
		fun newInstance(title: String): FilterCalendarFragment {
			val fragment = FilterCalendarFragment()
			fragment.withArgs("title" to title)
			return fragment
		}
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		binding.title.text = title

		// Uses the whole display width, not the view's width.
		val displayWidthMetrics = DisplayMetrics()

		(requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayWidthMetrics)

		val width = displayWidthMetrics.widthPixels

		// With a 1080 px display and 24 px padding, the cell size is (1080 − 96) / 7 = 140 px;
		// integer division drops any remainder.
		val itemWidth = (width - horizontalPadding * 4) / 7

		// The binders must be set before `setup`, because `setup` builds the months that use them.
		binding.calendarView.dayBinder = DayBinder()
		binding.calendarView.daySize = Size(itemWidth, itemWidth)
		binding.calendarView.setMonthPadding(bottom = monthBottomPadding)
		binding.calendarView.monthHeaderBinder = MonthHeaderBinder()
		binding.calendarView.monthFooterBinder = MonthFooterBinder()

		// Months run from a fixed start month up to the current month, with the week starting on
		// the locale's first day, and the view opens on the current month.
		val startMonth = YearMonth.of(2020, 6)
		val endMonth = YearMonth.now()
		binding.calendarView.setup(startMonth, endMonth, WeekFields.of(Locale.getDefault()).firstDayOfWeek)
		binding.calendarView.scrollToMonth(YearMonth.now())

		val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
		var daysOfWeek: Array<String> = resources.getStringArray(R.array.days_of_week)

		// The labels start on Monday; rotate them to the locale's first day of week.
		if (firstDayOfWeek != DayOfWeek.MONDAY) {
			// `DayOfWeek.ordinal` counts from Monday = 0, so a Sunday-first locale gives ordinal
			// 6: the rotation puts label 6 first, followed by labels 0–5.
			val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal until daysOfWeek.size)
			val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
			daysOfWeek = rhs + lhs
		}
		val dayLabels = daysOfWeek.toList()

		// Assumes every child is a `TextView` and that there are no more children than labels.
		binding.daysOfWeekContainer.daysOfWeekLayout.children.forEachIndexed { index, child ->
			(child as TextView).text = dayLabels[index]
		}
	}

	/**
	 * Fills each month header with the month and year, and forwards header taps to the model.
	 */
	inner class MonthHeaderBinder : MonthHeaderFooterBinder<SummaryViewHolder> {
		override fun create(view: View): SummaryViewHolder = SummaryViewHolder(ItemCalendarMonthHeaderBinding.bind(view))

		override fun bind(container: SummaryViewHolder, month: CalendarMonth) {
			container.apply {
				// Uses the enum constant name, so the text is upper-case English, such as "MARCH",
				// whatever the locale.
				primary.text = month.yearMonth.month.name
				secondary.text = "${month.year}"
				// Only the tertiary view reacts to taps; the model receives the tapped month.
				tertiary.setOnClickListener { filterCalendarPm.onMonthClick(month.yearMonth) }
			}
		}
	}

	inner class MonthFooterBinder : MonthHeaderFooterBinder<FooterViewHolder> {
		/**
		 * The footer layout's root must be a `FrameLayout`, or this cast throws.
		 */
		override fun create(view: View): FooterViewHolder = FooterViewHolder(view as FrameLayout)

		/**
		 * The footer holds no per-month content, so nothing is bound here.
		 */
		override fun bind(container: FooterViewHolder, month: CalendarMonth) {
		}
	}

	/**
	 * Called only through `screenDataState`; an empty `Optional` clears every range highlight.
	 */
	private fun setData(range: Optional<FilterCalendarDateModel>) {
		selectedRange = range
		// Rebinds every visible day so that `DayBinder` reads the new `selectedRange`.
		binding.calendarView.notifyCalendarChanged()
	}
}
