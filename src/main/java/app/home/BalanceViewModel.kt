package app.home

import resources.ResourcesRepository
import app.base.BasePresenter
import app.bindings.StateConsumer
import common.Optional
import app.calendar.CalendarMapper
import app.callbacks.ResultConsumer
import app.consumers.ViewModelConsumer
import app.domain.interactors.PriceAlertState
import app.event.UiEvent
import app.filter.FilterCalendarDateModel
import app.mappers.EventMapper
import app.misc.Amounts
import app.relay.RelayUtils
import app.rx.RxUtils
import app.state.ScreenState
import app.util.ActionUtils
import app.text.FeeViewModel
import app.text.observe
import app.text.send
import app.text.sendValue
import io.reactivex.rxjava3.functions.Consumer

class BalanceViewModel(
    private val resources: ResourcesRepository,
    val repository: PriceAlertState
) : BasePresenter() {

    /**
     * Starts out empty, so the first emission downstream is a missing value.
     */
    private val screenDataRelay = Amounts.optionalRelay<FilterCalendarDateModel>(null)

    val selectedDayState = ActionUtils.action(this, null)

    private val monthState = ActionUtils.action(this, null)

    private val changesState = ActionUtils.action(this, null)

    private val selectedMonthState = ActionUtils.action(this, null)

    private val balanceState = FeeViewModel.state(this)

    private val fiatTextState = FeeViewModel.state(this)

    private val changesVisibleState = FeeViewModel.state(this)

    override fun subscribeToStreams() {
        val selectedDays = selectedDayState.observe()
        val selectedRanges =
            RxUtils.applySchedulers(RxUtils.throttled(vn.v_2(selectedDays, CalendarMapper(this, 3))))
        subscriptions.add(
            selectedRanges.subscribe(
                ViewModelConsumer(this, 3),
                UpdateErrorLogger
            )
        )

        val confirmations = selectedMonthState.observe()
        subscriptions.add(
            RxUtils.applySchedulers(vn.v_2(confirmations, EventMapper(this, 3))).subscribe(
                ScreenDataConsumer(this),
                ThrowableLogger
            )
        )

        // Month selections become ranges that run from the selected day to the month's end, or to
        // today for the current month.
        subscriptions.add(
            RxUtils.applySchedulers(RxUtils.throttled(monthState.observe().map(MonthRangeMapper))).subscribe(
                ResultConsumer(this, 3),
                LoadErrorLogger
            )
        )

        subscriptions.add(
            RxUtils.applySchedulers(changesState.observe()).subscribe(
                StateConsumer(this, 3),
                ErrorLogger
            )
        )

        // With no screen data there is nothing to edit, so the screen closes instead of showing an
        // empty range.
        subscriptions.add(RxUtils.applySingleSchedulers(vn.n_2(repository.observeScreenData()))
            .m(
            object : Consumer<Optional<ScreenState>> {
                override fun accept(screenData: Optional<ScreenState>) {
                    // The non-null assertion holds only because hasValue was checked just before
                    // it.
                    if (screenData.hasValue) screenDataRelay.accept(screenData.value!!.filter.calendarDate) else {
                        actions.send(UiEvent.Back)
                    }
                }

            },
            ClickErrorLogger
        ))

        // The relay is both the source and the target here, so every date pushed above also drives
        // the labels below.
        subscriptions.add(vn.T_2(RelayUtils.asObservable(screenDataRelay, screenDataRelay), jn.a_2.a())
            .subscribe(
            object : Consumer<Optional<FilterCalendarDateModel>> {
                override fun accept(data: Optional<FilterCalendarDateModel>) {
                    // The raw optional is forwarded even when it is empty, so the balance state
                    // can clear itself.
                    balanceState.sendValue(data)

                    // An empty range clears the label text and hides the changes block; a present
                    // one fills the resource format with the range text.
                    if (data.hasValue) {
                        val string = resources.getString(2131952212)
                        fiatTextState.sendValue(
                            String.format(
                                string,
                                data.value!!.toDisplayText(resources)
                            )
                        )

                        changesVisibleState.sendValue(true)

                    } else {
                        fiatTextState.sendValue("")

                        changesVisibleState.sendValue(false)
                    }
                }

            },
            ChangesErrorLogger
        ))
    }

    object ClickErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.printStackTrace()
        }
    }

    object ChangesErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            it.printStackTrace()
        }
    }
}
