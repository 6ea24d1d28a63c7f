package block

import app.ton.data.TonCell
import tlb.CellRefValue

/** A message's header (TL-B CommonMsgInfo). */
sealed interface MessageInfo {
    /** int_msg_info: an internal message of [value] from [src] to [dest], with its fees and logical time. */
    class Internal(
        val ihrDisabled: Boolean,
        val bounce: Boolean,
        val bounced: Boolean,
        val src: MsgAddress,
        val dest: MsgAddress,
        val value: Coins,
        val ihrFee: Coins,
        val fwdFee: Coins,
        val createdLt: Long,
        val createdAt: Int,
    ) : MessageInfo
}

/** A message: its header, the state init it may carry and its body (each inline or as a reference). */
class Message(
    val info: MessageInfo,
    val init: Maybe<Either<TonCell?, CellRefValue<TonCell>?>>,
    val body: Either<TonCell?, CellRefValue<TonCell>?>,
)
