package app.exchange.preview

import app.asset4.Asset
import app.exchange.jalveno.PriceCalculatedEntity
import app.exchange.model.ExchangePair
import app.exchange3.ProgressState
import app.media.ImageUrls
import app.wallet10.Wallet
import common.Optional

/** The pieces of a swap's details preview (app.jalveno.SwapActionHandler kind 12). */
object PreviewMappers {
    /** The header's icon of the wallet sent from. */
    @JvmStatic
    fun walletIcon(wallet: Wallet): ImageUrls = wallet.getIconPair()

    /** The header's icon of the asset received. */
    @JvmStatic
    fun assetIcon(asset: Asset): ImageUrls = asset.getLogos()

    /** The receive row's countdown: the quote of [pair] holds for [duration] once priced; no quote yet, nothing runs. */
    @JvmStatic
    fun rateHint(price: Optional<PriceCalculatedEntity>, pair: ExchangePair, duration: Long): ProgressState =
        if (price.value != null && duration > 0) ProgressState.Animating(duration, true) else ProgressState.Done
}
