package app.garralin

import app.exchangedetails.items.ResourceTitleItem
import app.exchangedetails.items.TitleItem
import app.garralin.di.ResultHandler
import app.garralin.di.SelectorDependencies
import dalralix.BuyEvent
import dalralix.ShowBrareNiaModel

/**
 * Makes the currency selector's presenter (kind 0, the only kind the first commit names: AssetSelectorFragment): the
 * fiat currencies for a FIAT selector, else the buy assets, titled with the model's title.
 */
class AssetArgs(
    private val kind: Int,
    private val model: ShowBrareNiaModel,
    private val deps: SelectorDependencies,
) : () -> ResultHandler {

    override fun invoke(): ResultHandler = ResultHandler(
        if (model.brareNiaType == BuyEvent.FIAT) {
            FiatListPresenter(TitleItem(model.title), deps.currencyDataSource, deps.selectedId, deps.swapRepository)
        } else {
            WalletAssetPresenter(ResourceTitleItem(deps.resourcesRepository, model.title), deps.currencyDataSource, deps.selectedId, deps.walletsRepository)
        }
    )
}
