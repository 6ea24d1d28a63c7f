package app.garralin.di

import app.buycurrency.CurrencyDataSource
import app.wallet.WalletsRepository
import resources.ResourcesRepository

/**
 * What the buy flow's currency selector (app.garralin.AssetSelectorFragment) is built from, registered for the dialog by
 * the screen that opens it (app.selector.ui.ItemListDialog.components): the buy currencies, the wallets, the texts and
 * the id of the item chosen so far, and the buy form's picks (swap.SwapRepository: the fiat list reads the fiat held there).
 */
class SelectorDependencies(
    val currencyDataSource: CurrencyDataSource,
    val walletsRepository: WalletsRepository,
    val resourcesRepository: ResourcesRepository,
    val selectedId: String,
    val swapRepository: swap.SwapRepository,
)
