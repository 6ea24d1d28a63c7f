/*
 * Passes decoding and encoding to the given reader and writer functions; encode accepts only a
 * UInt, since the cast throws for anything else.
 */
package cell.codec

import at.tree.CellBuilder
import at.tree.CellSlice
import tlb.BaseCellCodec

class Uint5Codec(val writer: WriteUint5, val reader: ReadUint5) : BaseCellCodec<Any>("", null) {

    override fun decode(cellSlice: CellSlice): Any {
        return reader(cellSlice)
    }

    override fun encode(cellBuilder: CellBuilder, value: Any) {
        writer(cellBuilder, value as UInt)
    }
}
