/*
 * Represents a leaf whose child hashes and two-byte child indexes are packed into its bits. When
 * the position computed from the mask equals the child count, it falls back to wrapper and offset
 * instead.
 */
package at.tree

import arrays.ByteRanges
import bits.Bits
import bits.Wrapper

class LeafNode(
    @JvmField val wrapper: Wrapper,
    @JvmField val offset: Int,
    @JvmField val rootBits: NodeHeader,
    @JvmField val bits: Bits
) : Tree {

    override fun getRoot() = rootBits

    override fun getChildren(): kotlin.collections.List<Tree> = emptyList()

    override fun getBits(): Bits = bits

    /**
     * Child hashes are 32-byte entries starting at byte 2, and the big-endian indexes follow them.
     * With 3 children, position 1 has its hash at bytes 34 to 65 and its index at bytes 100 and
     * 101.
     */
    override fun getChildIndex(index: Int): Int {
        val flags = rootBits.flags.toInt()
        val newBitsLength = Integer.bitCount(KMask.maskBelow(flags ushr 5, index))

        return if (newBitsLength == KMask.childCount(flags ushr 5)) {
            offset
        } else {
            // two-byte child index stored after the 32-byte child hashes
            val offset = KMask.childCount(flags ushr 5) * 32 + 2
            val bytes = bits.toByteArray(false)

            (bytes[offset + (newBitsLength * 2)].toInt() and 255 shl 8) or
                    (bytes[offset + (newBitsLength * 2) + 1].toInt() and 255)
        }
    }

    override fun getChildBits(index: Int): Bits {
        val flags = rootBits.flags.toInt()
        val newBitsLength = Integer.bitCount(KMask.maskBelow(flags ushr 5, index))

        return if (newBitsLength == KMask.childCount(flags ushr 5)) {
            wrapper
        } else {
            val lower = newBitsLength * 32
            val bitsBytes = ByteRanges.copyRange(lower + 2, bits.toByteArray(false), lower + 2 + 32)

            Bits
                .fromBytes(bitsBytes.size * 8, bitsBytes)
        }
    }

    /**
     * Equality and hashCode depend only on wrapper, so leaves with different bits or offsets can
     * be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LeafNode) {
            return false
        }
        return wrapper == other.wrapper
    }

    override fun hashCode(): Int {
        return wrapper.hashCode()
    }

    override fun toString(): String {
        return "$type x{$bits}"
    }
}
