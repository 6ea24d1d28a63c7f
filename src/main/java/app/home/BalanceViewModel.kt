package app.home

import app.base.BasePresenter
import app.domain.interactors.PriceAlertState
import app.event.UiEvent
import app.filter.FilterCalendarDateModel
import com.jakewharton.rxrelay3.BehaviorRelay
import common.Optional
import filter.FilterDateParameterData
import java.time.LocalDate
import java.time.YearMonth
import me.dmdev.rxpm.action
import me.dmdev.rxpm.state
import resources.ResourcesRepository

/**
 * The activity filter's calendar (FilterCalendarFragment): the date range chosen so far (the date
 * filter's pending choice, else the applied one). A day tap starts a range, a second day closes it;
 * a month's header takes the whole month (up to today); reset clears the range. Apply makes it the
 * date filter's pending choice and closes the screen; back closes it as it was. With no date filter
 * there is nothing to edit: the screen closes.
 */
class BalanceViewModel(
    private val resources: ResourcesRepository,
    val repository: PriceAlertState
) : BasePresenter() {

    /**
     * Starts out empty, so the first emission downstream is a missing value.
     */
    val screenDataRelay: BehaviorRelay<Optional<FilterCalendarDateModel>> = BehaviorRelay.createDefault(Optional(null))

    val selectedDayState = action<LocalDate>()

    /** A month's first day: the month chosen from its header. */
    private val monthState = action<LocalDate>()

    val resetAction = action<Unit>()

    val applyAction = action<Unit>()

    val backAction = action<Unit>()

    val screenDataState = state<Optional<FilterCalendarDateModel>>()

    val applyEnabledState = state<Boolean>()

    val changesVisibleState = state<Boolean>()

    fun onDayClick(date: LocalDate) = selectedDayState.accept(date)

    fun onMonthClick(month: YearMonth) = monthState.accept(month.atDay(1))

    override fun bindStreams() {
        val filter = repository.alertSubject.value?.value as FilterDateParameterData?
        if (filter == null) {
            uiEvents.accept(UiEvent.Back)
            return
        }
        val initial = if (filter.selection.item.isPresent) filter.selection.item else filter.parameters.item
        screenDataRelay.accept(initial)

        disposables.add(selectedDayState.observable.map { Optional(rangeWith(screenDataRelay.value!!.value, it)) }.subscribe(screenDataRelay))
        // Month selections become ranges that run from the month's first day to its end, or to
        // today for the current month.
        disposables.add(monthState.observable.map { Optional(MonthRangeMapper.apply(it)) }.subscribe(screenDataRelay))
        disposables.add(resetAction.observable.subscribe { screenDataRelay.accept(Optional(null)) })
        disposables.add(applyAction.observable.map { screenDataRelay.value!! }.subscribe(ScreenDataConsumer(this)))
        disposables.add(backAction.observable.subscribe { uiEvents.accept(UiEvent.Back) })

        disposables.add(screenDataRelay.subscribe { range ->
            screenDataState.accept(range)
            // A range shows the reset button; apply is offered once the range differs from the one the screen opened with.
            changesVisibleState.accept(range.isPresent)
            applyEnabledState.accept(range != initial)
        })
    }

    /** A tap on [day]: after a one-day range, the range between the two days; else a new one-day range. */
    private fun rangeWith(current: FilterCalendarDateModel?, day: LocalDate): FilterCalendarDateModel =
        if (current != null && current.startDay == current.endDay && day != current.startDay) {
            FilterCalendarDateModel(minOf(current.startDay, day), maxOf(current.startDay, day))
        } else {
            FilterCalendarDateModel(day, day)
        }
}
