package tlb

import at.tree.CellBuilder
import at.tree.CellSlice

/** Writes a value of type [T] into a cell and reads it back (a TL-B type's layout). */
interface CellCodec<T> {
    fun encode(cellBuilder: CellBuilder, value: T)

    fun decode(cellSlice: CellSlice): T
}
