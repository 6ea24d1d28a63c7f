/*
 * Consumes a pair of the selected provider and the listed items. It publishes the items to
 * amountProviderState; then, when nothing is selected or no Data item matches the selection by
 * providerName, it makes the first item the repository's provider, provided that item is a Data
 * item.
 */
package app.buy.providers

import app.core.Optional
import app.exchange.ui2.ProviderItem
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.ProviderSelectorItem
import io.reactivex.rxjava3.functions.Consumer

class SelectedProviderUpdater(
    private val viewModel : ProviderSelectViewModel
) : Consumer<Pair<Optional<ProviderSelectorDataModel>, List<ProviderSelectorItem>>> {

    override fun accept(t: Pair<Optional<ProviderSelectorDataModel>, List<ProviderSelectorItem>>) {
        val operator : Optional<ProviderSelectorDataModel> = t.first
        val onunsubscribed : List<ProviderSelectorItem> = t.second

        viewModel.amountProviderState.accept(onunsubscribed)
        // Matching uses providerName only. Example: selection X with items [Data Y, Data X] counts
        // as listed, so nothing changes; with [Data Y] alone, Y becomes the provider.
        val isSelectedListed = onunsubscribed.any {
            (it as? ProviderSelectorItem.Data)?.providerSelectorDataModel?.providerName == operator.value?.providerName
        }
        // pick the first provider when nothing is selected or the selection is no longer listed
        if ((!operator.hasValue || !isSelectedListed) && onunsubscribed.isNotEmpty()) {
            (onunsubscribed.firstOrNull() as? ProviderSelectorItem.Data)?.let {
                viewModel.repository.provide(it.providerSelectorDataModel)
            }
        }
    }
}
