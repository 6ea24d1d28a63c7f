// Stand-in for ton-kotlin's cell descriptor (ton-kotlin is not served).
package at.tree

/** A cell's two descriptor bytes: [flags] (d1: reference count, exotic bit 8, level mask in the top three bits) and d2. */
data class NodeHeader(val flags: Int, val dataLength: Int)
