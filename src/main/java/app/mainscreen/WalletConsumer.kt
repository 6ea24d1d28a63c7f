/*
 * Selects a wallet: it stores the wallet as loaded data in walletState, records its assetId as
 * selected and then posts WalletAssetSelected with the id, the assetId and a model copied from
 * five display fields.
 */
package app.mainscreen

import app.alerts2.PriceAlertCryptoEntity as WalletModel
import presentation.post
import app.domain.interactors.Resource
import app.event.UiEvent
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

class WalletConsumer(
    private val viewModel: MainPresenter
) : Consumer<Wallet> {
    override fun accept(
        wallet: Wallet
    ) {
        val walletModel =
            WalletModel(
                wallet.assetId,
                wallet.fiatName,
                wallet.name,
                wallet.lightIconUrl,
                wallet.darkIconUrl
            )
        viewModel.run {
            // Both view-state relays are updated before the event is posted, so the selection is
            // already set when the event goes out.
            walletViewState.walletState.accept(Resource.Data(wallet))
            walletViewState.selectedAssetId.accept(wallet.assetId)
            eventRelay post UiEvent.WalletAssetSelected(
                wallet.id,
                wallet.assetId,
                walletModel
            )
        }
    }
}
