package block

import app.ton.data.CellBuilder

/** A message's source or destination (TL-B MsgAddressInt / addr_none). */
sealed interface MsgAddress {
    fun store(builder: CellBuilder)
}

/** addr_none: an outgoing internal message's source, which the network fills in. */
object NoAddress : MsgAddress {
    override fun store(builder: CellBuilder) {
        builder.address(null)
    }
}

/** addr_std: [workchain] and the 256-bit account [id]. */
class AddrStd(val workchain: Int, val id: ByteArray) : MsgAddress {
    override fun store(builder: CellBuilder) {
        builder.address(workchain to id)
    }
}
