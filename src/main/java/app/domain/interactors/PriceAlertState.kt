/*
 * Holds the current action filter in walletSubject, the wallet filter in balanceSubject and the
 * date filter in alertSubject, and derives two totals from whichever are present. Each setter
 * stores a filter, then republishes both totals. combinedState joins the three holders into one
 * AllFiltersModel stream.
 */
package app.domain.interactors

import filter.FilterDataSingle
import common.Optional
import app.state.StateHolder
import app.bundle.subscribeOnIoFlowable
import app.filter.FilterCalendarDateModel
import app.filters.AllFiltersModel
import app.misc.Amounts
import filter.FilterDateParameterData as DateFilterParameterData
import filter.FilterActionParameterData
import filter.FilterParameterData
import filter.FilterWalletParameterData as WalletParameterData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class PriceAlertState {

    /**
     * Sum of getSelectedCount over the present filters, written by publishTotalCount.
     */
    val totalCountSubject: StateHolder<Optional<Int>> = Amounts.createOptional(null)
    /**
     * Sum of getDefaultCount over the present filters, written by publishTotalSize.
     */
    val totalAmountSubject: StateHolder<Optional<Int>> = Amounts.createOptional(null)
    val balanceSubject: StateHolder<Optional<WalletParameterData>> = Amounts.createOptional(null)

    /** The wallet filter (the first filter the wallet-choice step finds set: app.wallet.litecoin.MultiplexHandler kind 10). */
    val filters: StateHolder<Optional<WalletParameterData>> get() = balanceSubject
    val walletSubject: StateHolder<Optional<FilterActionParameterData>> = Amounts.createOptional(null)
    val alertSubject: StateHolder<Optional<DateFilterParameterData>> = Amounts.createOptional(null)

    /**
     * Sources go in action, wallet, date order, as ModelCombiner expects. combineLatest emits only
     * once each source has emitted, and LATEST keeps just the newest value when the consumer falls
     * behind.
     */
    fun combinedState() = Flowable.combineLatest(walletSubject.hide().toFlowable(BackpressureStrategy.LATEST),
            balanceSubject.hide().toFlowable(BackpressureStrategy.LATEST),
            alertState()
                    .toFlowable(BackpressureStrategy.LATEST), ModelCombiner).subscribeOnIoFlowable()

    /**
     * Exposes the date holder without its accept side; combinedState uses it as its third source.
     */
    fun alertState() = alertSubject.hide()

    /** The three filters together, as app.asset2.MultiActionHandler (kind 4) takes the current ones. */
    fun observe() = combinedState()

    fun setBalance(model: WalletParameterData) {
        balanceSubject.accept(Optional(model))
        publishTotalSize()
        publishTotalCount()
    }

    /**
     * Totals are published three times: after the action, inside setBalance and after the date.
     * Observers can therefore see sums that mix the new action with the old wallet and date. Each
     * of the model's three Optionals must hold a value, or the cast throws.
     */
    fun setModel(model: AllFiltersModel) {
        walletSubject.accept(Optional(model.action.value as FilterActionParameterData))
        publishTotalSize()
        publishTotalCount()
        setBalance(model.wallet.value as WalletParameterData)
        alertSubject.accept(Optional(model.date.value as DateFilterParameterData))
        publishTotalSize()
        publishTotalCount()
    }

    /**
     * Changes the stored model in place and pushes it again so observers are notified. Both the
     * total size and the selected count are refreshed.
     */
    fun setUpdatedDate(updatedDate: Optional<FilterCalendarDateModel>) {
        // If no date filter has been stored yet, the update is dropped, but both totals are still
        // republished.
        val model = alertSubject.value?.value as DateFilterParameterData?
        if (model != null) {
            model.selection = filter.FilterDataSingle(updatedDate)
            alertSubject.accept(Optional(model))
        }
        publishTotalSize()
        publishTotalCount()
    }

    fun publishTotalCount() {
        // mapNotNull skips empty holders, so only present filters count, and with none present it
        // publishes Optional(0). Example: selected counts 2, 0 and 3 publish 5.
        totalCountSubject.accept(Optional(listOf(walletSubject, alertSubject, balanceSubject)
                .mapNotNull { it.value?.value as FilterParameterData<*, *>? }.map { it.getSelectedCount() }
                .sum()))
    }

    /**
     * Same sum, using getDefaultCount. Example: default counts 4, 1 and 6 publish 11.
     */
    fun publishTotalSize() {
        totalAmountSubject.accept(Optional(listOf(walletSubject, alertSubject, balanceSubject)
                .mapNotNull { it.value?.value as FilterParameterData<*, *>? }.map { it.getDefaultCount() }
                .sum()))
    }


}
