package app.sorting

import chart.BalancePoint

/**
 * Orders chart points; [kind] 1 (the balance chart, app.errors.LtcTransferMapper) orders the balance history's
 * points oldest first, by their time.
 */
class EntryComparator(val kind: Int) : Comparator<BalancePoint> {
    override fun compare(first: BalancePoint, second: BalancePoint): Int = when (kind) {
        1 -> first.time.compareTo(second.time)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
