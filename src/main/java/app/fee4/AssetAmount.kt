package app.fee4

/** An asset amount worked out for the send screen, as the text it shows (app.rx3.AssetBalanceMapper reads it). */
data class AssetAmount(val amount: String)
