package activityfilter

import app.domain.interactors.PriceAlertState
import app.event.UiEvent
import app.filters.AllFiltersModel
import common.Optional
import filter.FilterDataList
import filter.FilterDateParameterData
import filter.FilterParameterData
import io.reactivex.rxjava3.core.Single
import me.dmdev.rxpm.Action
import me.dmdev.rxpm.Command
import me.dmdev.rxpm.State

/*
 * What the activity filter screen asks of the history's filter state (PriceAlertState) and of its
 * filters. Each filter holds what is applied to the history (`parameters`) and, while the screen
 * edits it, the pending choice (the action's selectedParameters, the wallets' filteredParameters,
 * the date's selection): the screen's count is the pending one (`defaultCount`).
 */

/** Number of choices applied to the history. */
val FilterParameterData<*, *>.selectedCount: Int get() = getSelectedCount()

/** Number of choices pending on the filter screen (the applied ones while nothing is edited). */
val FilterParameterData<*, *>.defaultCount: Int get() = getDefaultCount()

/** The date filter's title, shown above its calendar. */
val FilterDateParameterData.title: String get() = getName()

/** Sends [value] to the screen on this command. */
infix fun <T : Any> Command<T>.bindTo(value: T) = accept(value)

/** Shows [value] in this state. */
infix fun <T : Any> State<T>.bindTo(value: T) = accept(value)

/** Sends [value] into this action. */
infix fun <T : Any> Action<T>.bindTo(value: T) = accept(value)

/**
 * Chooses or un-chooses the wallet at [index] of the wallet filter's shown list (pending until
 * the screen applies it); the wallet filter, or none while the history has not built it.
 */
fun PriceAlertState.getWalletFilter(index: Int): Single<Optional<FilterParameterData<*, *>>> = Single.fromCallable {
    val wallets = balanceSubject.value?.value
    if (wallets != null) {
        val rows = wallets.getVisibleParameters().toMutableList()
        rows.getOrNull(index)?.let { rows[index] = FilterDataList(it.item, !it.isSelected) }
        wallets.filteredParameters = rows
    }
    Optional<FilterParameterData<*, *>>(wallets)
}

/** The three filters as they stand (action, date, wallets). */
fun PriceAlertState.getAllFilters(): Single<AllFiltersModel> = Single.fromCallable {
    AllFiltersModel(Optional(walletSubject.value?.value), Optional(alertSubject.value?.value), Optional(balanceSubject.value?.value))
}

/**
 * Clears every filter, applied and pending (no action, no date range, no wallet chosen: the
 * history lists everything again), then closes the screen.
 */
fun PriceAlertState.resetFilters(): Single<UiEvent> = Single.fromCallable {
    walletSubject.value?.value?.let { action ->
        action.parameters = action.parameters.map { FilterDataList(it.item, false) }
        action.selectedParameters = emptyList()
        walletSubject.accept(Optional(action))
    }
    balanceSubject.value?.value?.let { wallets ->
        wallets.parameters = wallets.parameters.map { FilterDataList(it.item, false) }
        wallets.filteredParameters = emptyList()
        balanceSubject.accept(Optional(wallets))
    }
    alertSubject.value?.value?.let { date ->
        date.select(0)
        alertSubject.accept(Optional(date))
    }
    publishTotalSize()
    publishTotalCount()
    UiEvent.Back
}
