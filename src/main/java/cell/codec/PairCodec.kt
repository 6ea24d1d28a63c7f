/*
 * Copies a Cell's bits and references straight into the builder, not as a child cell; decode
 * builds a new Cell from whatever is still unread in the slice.
 */
package cell.codec

import at.tree.Cell
import at.tree.CellBuilder
import at.tree.CellSlice
import at.tree.DefaultCellBuilder
import tlb.CellCodec

object PairCodec : CellCodec<Any> {

    override fun encode(cellBuilder: CellBuilder, value: Any) {
        val data = value as Cell
        cellBuilder.storeBits(data.bits())
        cellBuilder.storeRefs(data.refs())
    }

    // Copies the remaining bits and references of the slice into a new cell.
    override fun decode(cellSlice: CellSlice): Any {
        val cell = DefaultCellBuilder(0)
        // The remaining count is the total minus the read position, so a fresh slice copies
        // everything.
        cell.storeBits(cellSlice.loadBits(cellSlice.bits().size - cellSlice.bitsPosition()))
        cell.storeRefs(cellSlice.loadRefs(cellSlice.refs().size - cellSlice.refsPosition()))

        return cell.build()
    }
}
