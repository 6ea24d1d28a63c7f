package fiat.selector

import app.dalralix.BrareNiaItemRvModel
import app.list.LoadingItemModel
import app.list.Typed
import models.FiatCurrencyItem
import models.FiatCurrencyUiModel

/** The fiat selector's rows: one per currency (name, code, logo, the one in use marked), a loader while loading, the error row on failure. */
class FiatCurrencyUiModelMapper {

    /** While the currencies load. */
    val defaultUiModel = FiatCurrencyUiModel(listOf(StateRow(-1)), false)

    /** When they could not be loaded (the row's refresh asks again). */
    val errorUiModel = FiatCurrencyUiModel(listOf(StateRow(-2)), false)

    fun toListItems(currencies: List<FiatCurrencyItem>, scrollToTop: Boolean) = FiatCurrencyUiModel(
        currencies.map {
            val currency = it.currency
            BrareNiaItemRvModel(
                walletIdentifier = currency.code,
                walletName = currency.name,
                fiatPrice = currency.symbol,
                lightIconUrl = currency.icons?.lightImage,
                darkIconUrl = currency.icons?.darkImage,
                selected = currency.isSelected,
                walletDescription = currency.code,
                additionalIcon = null,
            )
        },
        scrollToTop,
    )

    /** LoadingStateAdapter's own rows: -1 the loader, -2 the error with a refresh button. */
    private class StateRow(private val viewType: Int) : LoadingItemModel() {
        override val content: Typed = Typed { viewType }
    }
}
