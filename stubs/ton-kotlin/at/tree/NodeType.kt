// Stand-in for ton-kotlin's cell types (ton-kotlin is not served).
package at.tree

/** A cell's kind; an exotic cell's first data byte is its [tag]. */
enum class NodeType(val tag: Int) {
    ORDINARY(-1),
    PRUNED_BRANCH(1),
    LIBRARY_REFERENCE(2),
    MERKLE_PROOF(3),
    MERKLE_UPDATE(4);

    companion object {
        fun of(tag: Int): NodeType = entries.firstOrNull { it.tag == tag } ?: throw IllegalArgumentException("Unknown cell type $tag")
    }
}
