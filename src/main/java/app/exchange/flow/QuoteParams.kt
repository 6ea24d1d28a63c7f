package app.exchange.flow

/** What a DEX quote is asked for (ExchangeStepMapper, AllowanceCheckMapper): the pair, the receiving address, the amount in base units and the slippage. */
data class QuoteParams(
    val fromAsset: String,
    val toAsset: String,
    val address: String,
    val fromAmount: String?,
    val slippage: Double,
)
