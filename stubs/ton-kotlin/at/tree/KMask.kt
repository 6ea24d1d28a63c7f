// Stand-in for ton-kotlin's level mask arithmetic (ton-kotlin is not served).
package at.tree

/** A cell's level mask: bit i set when the cell has a distinct hash at level i + 1. */
object KMask {
    /** The bits of [mask] below [level]: the levels a hash at [level] depends on. */
    @JvmStatic
    fun maskBelow(mask: Int, level: Int): Int = mask and ((1 shl level) - 1)

    /** The number of hashes the mask stores (a pruned branch keeps one 32-byte hash and a depth for each). */
    @JvmStatic
    fun childCount(mask: Int): Int = Integer.bitCount(mask)
}
