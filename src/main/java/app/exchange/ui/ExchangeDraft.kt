package app.exchange.ui

import app.asset4.Asset
import app.market.PriceQuote
import app.wallet10.Wallet
import java.math.BigDecimal

/** An exchange ready to be confirmed: the form, the amount, the wallet sent from, the asset got and its price. */
data class ExchangeDraft(
    val form: ExchangeForm,
    val amount: BigDecimal,
    val wallet: Wallet,
    val asset: Asset,
    val price: PriceQuote,
)
