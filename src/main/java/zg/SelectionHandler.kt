/*
 * Turns a selected item and its asset options into a route on the presenter's resultSignal, always
 * firing clearSignal first. With two or more options it sends ChooseAsset carrying all of them.
 * With exactly one it selects that option's asset and opens it. With none it falls back to the
 * item's first asset id. Each route carries an alert entity built from the item.
 */
package zg

import assets.AssetOption
import base.emitEmpty
import app.alerts2.PriceAlertCryptoEntity
import io.reactivex.rxjava3.functions.Consumer
import dialogs.MarketListItem as MarketItem
import app.screens2.emit
import routes.MarketRoute

class SelectionHandler(
    private val presenter: MarketPresenter,
) : Consumer<Pair<MarketItem, List<AssetOption>>> {
    override fun accept(pair: Pair<MarketItem, List<AssetOption>>) {
        val (item, options) = pair
        presenter.clearSignal.emitEmpty()
        val resultSignal = presenter.resultSignal

        // Example: options for two wallets give ChooseAsset, and the fragment then shows the
        // chooser dialog with two rows.
        if (options.size > 1) {
            val entityType = PriceAlertCryptoEntity.FACTORY.fromMarketViewItem(item)
            resultSignal.emit(MarketRoute.ChooseAsset(options, item, entityType))
        } else {
            val walletViewState = presenter.walletViewState
            if (options.size == 1) {
                walletViewState.selectAsset(options.first().assetId)
                val address = options.first().assetId
                val entityType = PriceAlertCryptoEntity.FACTORY.fromMarketViewItem(item)
                resultSignal.emit(MarketRoute.OpenAsset(address, item, entityType, null))
            } else {
                // With no options, item.assetIds must be non-empty, otherwise first() throws
                // NoSuchElementException.
                val assetIds = item.assetIds
                walletViewState.selectAsset(assetIds.first())
                val address = assetIds.first()
                val entityType = PriceAlertCryptoEntity.FACTORY.fromMarketViewItem(item)
                resultSignal.emit(MarketRoute.OpenAsset(address, item, entityType, null))
            }
        }
    }
}
