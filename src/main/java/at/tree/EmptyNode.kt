/*
 * Defines the single tree node with no children. Every child query on it returns index 0 and the
 * same fixed 256-bit constant, decoded once at initialization.
 */
package at.tree

import bits.Bits
import bits.EmptyBits
import bits.Wrapper
import encoding.Hex

object EmptyNode : Tree {

    private val bitsValue: Wrapper

    init {
        val bytes = Hex.decode("96a296d224f285c67bee93c30f8a309157f0daa35dc5b87e410b78630a09cfc7")
        bitsValue = Bits.fromBytes(bytes.size * 8, bytes)
    }

    private val bits: EmptyBits = EmptyBits.EMPTY

    private val root = NodeHeader(0, 0)

    override fun getRoot() = root

    override fun getChildren(): kotlin.collections.List<Tree> = emptyList()

    override fun getBits(): Bits = bits

    override fun getChildIndex(index: Int): Int = 0

    override fun getChildBits(index: Int): Bits = bitsValue

    /**
     * Any Tree whose root header equals the zero header counts as equal, and hashCode is the
     * constant 0.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Tree) {
            return false
        }
        return root == other.getRoot()
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "x{}"
    }
}
