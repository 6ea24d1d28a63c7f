package block

import app.ton.data.CellBuilder
import app.ton.data.TonCell
import at.tree.CellSlice
import java.math.BigInteger
import tlb.CellCodec
import tlb.CellRefValue

/** Writes and reads an internal [Message] (TL-B Message Any): int_msg_info, Maybe (Either StateInit ^StateInit), Either X ^X. */
class MessageCodec : CellCodec<Message> {
    override fun encode(cellBuilder: CellBuilder, value: Message) {
        val info = value.info as MessageInfo.Internal
        cellBuilder.bit(false).bit(info.ihrDisabled).bit(info.bounce).bit(info.bounced)
        info.src.store(cellBuilder)
        info.dest.store(cellBuilder)
        cellBuilder.coins(info.value.amount).bit(false) // no extra currencies
            .coins(info.ihrFee.amount).coins(info.fwdFee.amount)
            .uint(info.createdLt, 64).uint(info.createdAt.toLong(), 32)
        val init = value.init.value
        cellBuilder.bit(init != null)
        if (init != null) storeEither(cellBuilder, init)
        storeEither(cellBuilder, value.body)
    }

    override fun decode(cellSlice: CellSlice): Message {
        require(!cellSlice.loadBit()) { "Not an internal message" }
        val ihrDisabled = cellSlice.loadBit()
        val bounce = cellSlice.loadBit()
        val bounced = cellSlice.loadBit()
        val src = loadAddress(cellSlice)
        val dest = loadAddress(cellSlice)
        val value = loadCoins(cellSlice)
        require(!cellSlice.loadBit()) { "Extra currencies are not read" }
        val info = MessageInfo.Internal(
            ihrDisabled, bounce, bounced, src, dest, value, loadCoins(cellSlice), loadCoins(cellSlice),
            cellSlice.loadUInt(64).toLong(), cellSlice.loadUInt(32).toInt(),
        )
        val init = if (cellSlice.loadBit()) loadEither(cellSlice) else null
        return Message(info, Maybe.of(init), loadEither(cellSlice))
    }

    private fun storeEither(builder: CellBuilder, either: Either<TonCell?, CellRefValue<TonCell>?>) {
        val right = either.right
        if (right == null) builder.bit(false).cell(either.left!!) else builder.bit(true).ref(right.toCell(null))
    }

    /** The inline form takes the rest of the slice (the last field of a message). */
    private fun loadEither(slice: CellSlice): Either<TonCell?, CellRefValue<TonCell>?> =
        if (slice.loadBit()) Either.of(null, CellRefValue(slice.loadRef(), null))
        else Either.of(TonCell(slice.loadBits(slice.bits().size - slice.bitsPosition()), slice.loadRefs(slice.refs().size - slice.refsPosition())), null)

    private fun loadAddress(slice: CellSlice): MsgAddress = when (slice.loadUInt(2).toInt()) {
        0 -> NoAddress
        2 -> {
            require(!slice.loadBit()) { "Anycast addresses are not read" }
            AddrStd(slice.loadUInt(8).toByte().toInt(), slice.loadUInt(256).toByteArray().let { it.copyOfRange(maxOf(0, it.size - 32), it.size) }.let { ByteArray(32 - it.size) + it })
        }
        else -> throw IllegalArgumentException("Unsupported address")
    }

    private fun loadCoins(slice: CellSlice): Coins {
        val length = slice.loadUInt(4).toInt()
        return Coins(if (length == 0) BigInteger.ZERO else slice.loadUInt(length * 8))
    }
}
