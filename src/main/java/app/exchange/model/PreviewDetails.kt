package app.exchange.model

import app.asset4.Asset
import app.exchange.jalveno.PriceCalculatedEntity
import app.wallet10.Wallet
import common.Optional

/**
 * What a swap's details preview is built from (app.jalveno.SwapActionHandler kind 12): the pair and the priced quote
 * (each empty until known), the fiat sign, the wallet sent from and the asset received.
 */
data class PreviewDetails(
    val pair: Optional<ExchangePair>,
    val fiatSymbol: String,
    val price: Optional<PriceCalculatedEntity>,
    val sendWallet: Wallet,
    val asset: Asset,
)
