package jalveno

import app.asset4.Asset
import app.fee4.FeeDetails
import app.wallet10.Wallet
import java.math.BigDecimal

/**
 * What the processing screen shows and sends, once every input is known (app.exchange.ExchangeHandler's six-value
 * combiner): [amount] of [wallet]'s coin for [asset], the provider's [order], the network [fee] and the fiat symbol.
 */
data class ProcessingData(
    val processingPM: JalvenoProcessingPM,
    val amount: BigDecimal,
    val wallet: Wallet,
    val asset: Asset,
    val order: Any,
    val fee: FeeDetails,
    val fiatSymbol: String,
)
