package app.base3

import java.math.BigDecimal

/**
 * One history entry as app.presentation's comparators order a list of them: newest [timestamp] first
 * (TimestampComparator), then the larger [amount], none counting as zero (ThenByAmountComparator), then the lower
 * [asset] id (ThenByIdComparator).
 */
class HistoryEntry(
    @JvmField val timestamp: Long,
    @JvmField val amount: BigDecimal?,
    @JvmField val asset: Asset,
) {
    /** The entry's asset, by its id. */
    class Asset(@JvmField val id: Int)
}
