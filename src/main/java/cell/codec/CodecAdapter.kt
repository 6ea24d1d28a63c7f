package cell.codec

import at.tree.CellBuilder
import at.tree.CellSlice
import at.tree.DefaultCellBuilder
import ids.EmptyId
import schema.Schema
import tlb.BaseCellCodec

// Stores the value encoded by the wrapped codec in a referenced cell.
class CodecAdapter<T : Any>(val codec: Schema.Codec<T>) : BaseCellCodec<T>("", EmptyId) {
    override fun encode(cellBuilder: CellBuilder, value: T) {
        // The wrapped codec writes into its own empty cell so its output occupies one reference
        // rather than the outer cell's bits.
        val cb = DefaultCellBuilder(0)
        codec.encode(cb, value)
        cellBuilder.storeRef(cb.build())
    }


    /**
     * The unchecked cast trusts the wrapped codec to return a T; a wrong type only fails where the
     * result is used.
     */
    override fun decode(cellSlice: CellSlice): T = codec.decode(cellSlice.loadRef().beginParse()) as T
}
