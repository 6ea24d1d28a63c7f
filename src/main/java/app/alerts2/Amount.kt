package app.alerts2

import java.math.BigDecimal

/**
 * An amount limit of one kind of operation (the daily send limit), in USD as the limits gateway
 * stores and submits it; the screens convert it to the selected fiat.
 */
data class Amount(val type: FeeType, val value: BigDecimal) {

    /** The operation the limit applies to. */
    enum class FeeType {
        SEND;

        companion object {
            /** The types by their stored identifier (the limits table's type, lower case). */
            @JvmField
            val byIdentifier = entries.associateBy { it.name.lowercase(java.util.Locale.ENGLISH) }
        }
    }
}
