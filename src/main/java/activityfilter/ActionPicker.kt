package activityfilter

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.domain.interactors.PriceAlertState
import common.Optional
import filter.FilterActionParameterData
import filter.FilterDataList
import io.noone.androidwallet.App

/**
 * The activity filter's action row asks for this (UiEvent.FilterParameterClick): the actions
 * (sent, received, exchanged, other) to tick, as chosen so far. OK makes the ticked ones the
 * action filter's pending choice: the filter screen shows it, with the count of chosen filters,
 * and its Submit applies it to the History. The filters are the app's one PriceAlertState
 * (activityFilterInteractor), which the filter's model shares.
 */
class ActionPicker(private val fragment: Fragment, private val pm: ActivityFilterPm) {

    fun show() {
        val repository = App.appComponent.activityFilterInteractor()
        val action = repository.walletSubject.value?.value ?: return
        val options = action.getActiveParameters()
        val checked = options.map { it.isSelected }.toBooleanArray()
        val labels = options.map { fragment.getString(FilterActionParameterData.getLabelRes(it.item)) }.toTypedArray()
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(action.getName())
            .setMultiChoiceItems(labels, checked) { _, index, isChecked -> checked[index] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ -> choose(repository, action, checked) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun choose(
        repository: PriceAlertState,
        action: FilterActionParameterData,
        checked: BooleanArray,
    ) {
        action.selectedParameters = action.getActiveParameters().mapIndexed { i, option -> FilterDataList.copyWithSelection(option, checked[i]) }
        // The count of chosen filters as the wallet rows count it (SlotUpdateConsumer): each filter's pending count.
        val wallet = repository.balanceSubject.value?.value
        pm.countRelay.accept(
            Optional(listOf(repository.alertSubject, repository.walletSubject).mapNotNull { it.value?.value }.sumOf { it.defaultCount } +
                (wallet?.defaultCount ?: 0))
        )
        repository.walletSubject.accept(Optional(action))
    }
}
