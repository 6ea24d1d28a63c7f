package app.wallet.mapping

import common.Optional
import io.reactivex.rxjava3.functions.Function
import price.PriceData

// Mode 0 looks up the price of the asset, any other mode pairs the stored value with the emitted flag.
class AssetMatcher(
    private val assetId: String,
    private val mode: Int
) : Function<Any, Any> {

    /**
     * The mnemonic constructor uses mode 2, so its matcher always returns a Pair with the stored
     * value and the emitted flag.
     */
    constructor(mnemonic: String) : this(mnemonic, 2)

    override fun apply(t: Any): Any {
        return when (mode) {
            // An empty list or a missing asset id gives an Optional holding null, not an error.
            0 -> Optional((t as List<PriceData>).find { it.assetId == assetId })
            else -> Pair(assetId, t as Boolean)
        }
    }
}
