/*
 * Combines the item, fee state, fiat symbol, send wallet and asset into one preview state:
 * SwapIdle, Loading or SwapReady. The checks run in that order, so a missing wallet or asset wins
 * over loading.
 */
package app.exchangedetails.presentation

import app.exchange.jalveno.AssetFullEntity
import app.exchange3.PreviewDetailsModel
import common.ConfigState
import app.state.FeeState
import app.state.Optional
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function5

class ResultCombiner<T, M>(
    private val presenter: AlertController2<T, M>
) : Function5<Optional<M>, FeeState<T>, String, Optional<Wallet>, Optional<AssetFullEntity>, ConfigState<PreviewDetailsModel<T, M>>> {

    override fun apply(
        item: Optional<M>,
        price: FeeState<T>,
        fiatSymbol: String,
        sendWallet: Optional<Wallet>,
        getAsset: Optional<AssetFullEntity>
    ): ConfigState<PreviewDetailsModel<T, M>> {
        // Example: with wallet and asset present, the presenter enabled and the item empty, the
        // result is Loading. With the presenter disabled, the same empty item still goes into
        // SwapReady.
        return if (!sendWallet.present || !getAsset.present)
            ConfigState.SwapIdle
        else if (presenter.isEnabled() && !item!!.present)
            ConfigState.Loading()
        else
            ConfigState.SwapReady(
                PreviewDetailsModel(
                    additional = item!!,
                    price = price,
                    fiatSymbol = fiatSymbol,
                    sendWallet = sendWallet.value!!,
                    getAsset = getAsset.value!!.asset
                )
            )
    }
}
