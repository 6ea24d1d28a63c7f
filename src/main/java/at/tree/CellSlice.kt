package at.tree

import app.ton.data.TonCell
import java.math.BigInteger

/** Reads a cell's data bits and references in order; the positions tell how far it has read. */
class CellSlice(private val cell: TonCell) {
    private var bitsPosition = 0
    private var refsPosition = 0

    fun bits(): BooleanArray = cell.bits

    fun refs(): List<TonCell> = cell.refs

    fun bitsPosition(): Int = bitsPosition

    fun refsPosition(): Int = refsPosition

    fun loadBits(count: Int): BooleanArray {
        require(bitsPosition + count <= cell.bits.size) { "Not enough bits: $count after $bitsPosition of ${cell.bits.size}" }
        return cell.bits.copyOfRange(bitsPosition, bitsPosition + count).also { bitsPosition += count }
    }

    fun loadBit(): Boolean = loadBits(1)[0]

    /** The next [count] bits as an unsigned number, most significant first. */
    fun loadUInt(count: Int): BigInteger =
        loadBits(count).fold(BigInteger.ZERO) { value, bit -> value.shiftLeft(1).let { if (bit) it.setBit(0) else it } }

    fun loadRef(): TonCell {
        require(refsPosition < cell.refs.size) { "No reference left" }
        return cell.refs[refsPosition++]
    }

    fun loadRefs(count: Int): List<TonCell> = List(count) { loadRef() }
}
