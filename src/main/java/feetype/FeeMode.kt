package feetype

import java.math.BigDecimal

/** How an asset's fee is chosen: by the network's estimate, or the user's own fee. */
sealed class FeeMode {
    object Automatic : FeeMode()

    data class Regular(val customFee: BigDecimal?) : FeeMode()
}
