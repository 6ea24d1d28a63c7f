package tlb

import app.ton.data.CellBuilder
import app.ton.data.TonCell

/** A value stored in a cell of its own (a TL-B ^X), written by [codec] (a cell value needs none). */
class CellRefValue<T>(val value: T, val codec: CellCodec<T>?) {
    /** The value's cell, written by [codec] or else by this reference's own codec. */
    fun toCell(codec: CellCodec<T>?): TonCell {
        val writer = codec ?: this.codec ?: return value as TonCell
        return CellBuilder().also { writer.encode(it, value) }.build()
    }
}
