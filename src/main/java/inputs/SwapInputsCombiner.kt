package inputs

import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.SelectedAssetEntity
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.functions.BiFunction

/** The swap's two sides as one value (app.exchange.ExchangeHandler kind 6): the wallet sent from and the asset to get. */
class SwapInputsCombiner : BiFunction<Optional<Wallet>, Optional<AssetFullEntity>, SelectedAssetEntity> {
    override fun apply(sendWallet: Optional<Wallet>, getAsset: Optional<AssetFullEntity>) = SelectedAssetEntity(sendWallet, getAsset)

    companion object {
        @JvmField val INSTANCE = SwapInputsCombiner()
    }
}
