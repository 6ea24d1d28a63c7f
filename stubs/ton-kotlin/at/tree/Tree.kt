// Stand-in for ton-kotlin's cell interface (ton-kotlin is not served): what at.tree.EmptyNode and LeafNode implement.
package at.tree

import bits.Bits

/** A cell: its descriptor header, references and data bits, with the depth and hash it has at each level. */
interface Tree {
    fun getRoot(): NodeHeader

    fun getChildren(): List<Tree>

    fun getBits(): Bits

    /** The depth at [index] (a level). */
    fun getChildIndex(index: Int): Int

    /** The hash at [index] (a level). */
    fun getChildBits(index: Int): Bits

    /** Ordinary, or the exotic kind that the first data byte names. */
    val type: NodeType
        get() = if (getRoot().flags and 8 == 0) NodeType.ORDINARY else NodeType.of(getBits().toByteArray(false)[0].toInt())
}
