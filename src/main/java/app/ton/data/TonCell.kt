package app.ton.data

import at.tree.CellSlice

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest

/** A TON cell (ordinary): its data bits and up to four references, with its depth and representation hash. */
class TonCell(val bits: BooleanArray, val refs: List<TonCell>) {
    val depth: Int = if (refs.isEmpty()) 0 else 1 + refs.maxOf { it.depth }

    /** SHA-256 of the descriptors, the padded data, then the refs' depths and hashes. */
    val hash: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        out.write(header())
        refs.forEach { out.write(it.depth shr 8); out.write(it.depth and 0xff) }
        refs.forEach { out.write(it.hash) }
        MessageDigest.getInstance("SHA-256").digest(out.toByteArray())
    }

    /** The data bits and the references, as the TL-B codecs (cell.codec) read a cell. */
    fun bits(): BooleanArray = bits

    fun refs(): List<TonCell> = refs

    /** Whether the cell holds no data bits and no references. */
    fun isEmpty(): Boolean = bits.isEmpty() && refs.isEmpty()

    /** A reader of this cell's bits and references from the start. */
    fun beginParse(): CellSlice = CellSlice(this)

    /** The hash at [level]: an ordinary cell's is its representation hash at every level. */
    fun hash(level: Int): ByteArray = hash

    /** d1 (refs count), d2 (data length) and the data bytes with a completion tag after a partial last byte. */
    private fun header(): ByteArray {
        val all = if (bits.size % 8 == 0) bits.toList() else bits.toList() + true + List(7 - bits.size % 8) { false }
        val data = ByteArray(all.size / 8) { i -> (0 until 8).fold(0) { v, j -> (v shl 1) or (if (all[i * 8 + j]) 1 else 0) }.toByte() }
        return byteArrayOf(refs.size.toByte(), (bits.size / 8 + (bits.size + 7) / 8).toByte()) + data
    }

    /** This cell as a bag of cells with one root (no index, no checksum), parents before children. */
    fun toBoc(): ByteArray {
        val order = ArrayList<TonCell>()
        val seen = HashSet<String>()
        fun visit(cell: TonCell) {
            if (!seen.add(cell.hash.joinToString("") { "%02x".format(it) })) return
            cell.refs.forEach(::visit)
            order.add(cell)
        }
        visit(this)
        order.reverse()
        val index = order.withIndex().associate { (i, c) -> c.hash.joinToString("") { "%02x".format(it) } to i }
        val refSize = byteCount(order.size.toLong())
        val cells = ByteArrayOutputStream()
        for (cell in order) {
            cells.write(cell.header())
            cell.refs.forEach { writeInt(cells, index.getValue(it.hash.joinToString("") { b -> "%02x".format(b) }).toLong(), refSize) }
        }
        val offsetSize = byteCount(cells.size().toLong())
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0xb5.toByte(), 0xee.toByte(), 0x9c.toByte(), 0x72))
        out.write(refSize)
        out.write(offsetSize)
        writeInt(out, order.size.toLong(), refSize)
        writeInt(out, 1, refSize)
        writeInt(out, 0, refSize)
        writeInt(out, cells.size().toLong(), offsetSize)
        writeInt(out, 0, refSize)
        out.write(cells.toByteArray())
        return out.toByteArray()
    }

    companion object {
        /** The root cell of a serialized bag of cells. */
        fun fromBoc(boc: ByteArray): TonCell {
            require(boc.size > 6 && (boc[0].toInt() and 0xff) == 0xb5 && (boc[1].toInt() and 0xff) == 0xee) { "not a bag of cells" }
            var at = 4
            fun read(n: Int): Int = (0 until n).fold(0) { v, _ -> (v shl 8) or (boc[at++].toInt() and 0xff) }
            val flags = read(1)
            val refSize = flags and 7
            val offsetSize = read(1)
            val count = read(refSize)
            val roots = read(refSize)
            read(refSize)
            read(offsetSize)
            val root = read(refSize)
            repeat(roots - 1) { read(refSize) }
            if (flags and 0x80 != 0) at += count * offsetSize
            class Raw(val bits: BooleanArray, val refs: List<Int>)
            val raw = List(count) {
                val d1 = read(1)
                val d2 = read(1)
                val data = boc.copyOfRange(at, at + (d2 + 1) / 2).also { at += it.size }
                var bits = BooleanArray(data.size * 8) { i -> (data[i / 8].toInt() shr (7 - i % 8)) and 1 == 1 }
                if (d2 % 2 == 1) bits = bits.copyOf(bits.lastIndexOf(true))
                Raw(bits, List(d1 and 7) { read(refSize) })
            }
            // Children come after their parents, so the cells are built from the last one up.
            val built = arrayOfNulls<TonCell>(count)
            for (i in count - 1 downTo 0) built[i] = TonCell(raw[i].bits, raw[i].refs.map { built[it]!! })
            return built[root]!!
        }

        private fun byteCount(value: Long): Int = maxOf(1, (64 - java.lang.Long.numberOfLeadingZeros(value) + 7) / 8)

        private fun writeInt(out: ByteArrayOutputStream, value: Long, size: Int) {
            for (i in size - 1 downTo 0) out.write((value shr (8 * i)).toInt() and 0xff)
        }
    }
}

/** Writes a cell's data bits, most significant first, and its references. */
class CellBuilder(capacity: Int = 0) {
    private val bits = ArrayList<Boolean>(capacity)
    private val refs = ArrayList<TonCell>()

    fun bit(value: Boolean) = apply { bits.add(value) }

    fun uint(value: Long, count: Int) = apply { for (i in count - 1 downTo 0) bits.add((value shr i) and 1L == 1L) }

    fun bytes(value: ByteArray) = apply { value.forEach { uint(it.toLong() and 0xff, 8) } }

    /** Grams / VarUInteger 16: the byte length in 4 bits, then the value. */
    fun coins(value: BigInteger) = apply {
        val length = (value.bitLength() + 7) / 8
        uint(length.toLong(), 4)
        if (length > 0) bytes(value.toByteArray().let { it.copyOfRange(it.size - length, it.size) })
    }

    /** addr_std (tag 10, no anycast, workchain, account id); addr_none (00) for null. */
    fun address(address: Pair<Int, ByteArray>?) = apply {
        if (address == null) uint(0, 2) else { uint(0b100, 3); uint(address.first.toLong() and 0xff, 8); bytes(address.second) }
    }

    fun ref(cell: TonCell) = apply { refs.add(cell) }

    /** The bits and references of [cell], inline. */
    fun cell(cell: TonCell) = apply { bits.addAll(cell.bits.toList()); refs.addAll(cell.refs) }

    fun build() = TonCell(bits.toBooleanArray(), refs.toList())

    /** The TL-B codecs' names (cell.codec): [bits] of data, an unsigned [count]-bit [value], one or more references. */
    fun storeBits(bits: BooleanArray) = apply { this.bits.addAll(bits.toList()) }

    fun storeUInt(value: Int, count: Int) = uint(value.toLong() and 0xffffffffL, count)

    fun storeRef(cell: TonCell) = ref(cell)

    fun storeRefs(cells: List<TonCell>) = apply { refs.addAll(cells) }

    /** The names app.ton2.DictionaryCellWriter writes by: an unsigned [count]-bit [value], a child cell (a reference). */
    fun writeUint(value: Int, count: Int) = storeUInt(value, count)

    fun addChild(cell: TonCell) = ref(cell)
}
