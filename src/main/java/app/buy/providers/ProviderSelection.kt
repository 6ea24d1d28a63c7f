package app.buy.providers

import app.buy.model.AvailableProvider
import app.exchange.ui2.ProviderSelectorDataModel
import app.exchange.ui2.ProviderSelectorItem
import common.Optional
import exchange.preview.ProviderFormatter

/**
 * The provider picker's selection (ProviderSelectViewModel): the provider picked so far with the rows of the
 * offers, for SelectedProviderUpdater to show and to pick the first one when the picked one is no longer offered.
 */
class ProviderSelection(val formatter: ProviderFormatter) {
    fun selection(
        providers: Optional<List<AvailableProvider>>,
        form: Any,
        selected: Optional<ProviderSelectorDataModel>,
    ): Pair<Optional<ProviderSelectorDataModel>, List<ProviderSelectorItem>> =
        Pair(selected, formatter.format(providers, selected, form))
}
