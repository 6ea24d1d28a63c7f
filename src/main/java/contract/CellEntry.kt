package contract

import app.ton.data.TonCell
import block.AddrStd
import block.Coins
import tlb.CellRefValue

/** One transfer of a wallet message: [amount] to [destination], bounced back if [bounceable], with its [messageData]. */
class CellEntry(val destination: AddrStd, val amount: Coins, val bounceable: Boolean, val messageData: MessageData) {
    /** The message's [body] and the [stateInit] it carries, if any. */
    class MessageData(val body: TonCell, val stateInit: CellRefValue<TonCell>?)
}
