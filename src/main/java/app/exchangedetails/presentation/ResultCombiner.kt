package app.exchangedetails.presentation

import app.exchange.jalveno.AssetFullEntity
import app.exchange3.PreviewDetailsModel
import common.ConfigState
import app.state.FeeState
import common.Optional
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function5

/**
 * Merges five streams into one ConfigState for the details screen.
 */
class ResultCombiner(
    private val presenter: AlertController2<Any, Any>
) : Function5<Optional<Any>, FeeState, String, Optional<Wallet>, Optional<AssetFullEntity>, ConfigState> {

    override fun apply(
        item: Optional<Any>?,
        price: FeeState,
        fiatSymbol: String,
        sendWallet: Optional<Wallet>,
        getAsset: Optional<AssetFullEntity>
    ): ConfigState {
        // Without both a send wallet and a target asset, the state stays idle.
        return if (!sendWallet.present || !getAsset.present)
            ConfigState.SwapIdle
        else if (presenter.isLoading() && !item!!.present)
            ConfigState.Loading()
        else
            ConfigState.SwapReady(
                PreviewDetailsModel(
                    item = item!!,
                    price = price,
                    fiatSymbol = fiatSymbol,
                    wallet = sendWallet.value!!,
                    asset = getAsset.value!!.asset
                )
            )
    }
}
