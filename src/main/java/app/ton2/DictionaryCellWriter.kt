/*
 * Writes a list of transfer entries into a cell: four fixed header fields, then one message per
 * entry. Each CellEntry gives destination, amount, bounce flag and message data; the writer wraps
 * them in a Message, encodes it with MessageCodec and adds it as a child cell, so the builder gets
 * one mode byte and one child per entry, in array order.
 */
package app.ton2

import block.Coins
import block.Either
import block.Maybe
import block.Message
import block.MessageCodec
import block.MessageInfo
import block.NoAddress
import cell.CellBuilder
import cell.EmptyCell
import contract.CellEntry
import tlb.CellRefValue

class DictionaryCellWriter (
    private val prefix: Int,
    private val size: Int,
    private val entries: Array<CellEntry>
) : (CellBuilder) -> Unit {

  override fun invoke(builder: CellBuilder) {
    builder.writeUint(prefix, 32)
    builder.writeUint(Int.MAX_VALUE, 32)
    builder.writeUint(size, 32)
    builder.writeUint(0, 8)

    entries.forEach {
      val info = MessageInfo.Internal(
        true,
        it.bounceable,
        false,
        NoAddress,
        it.destination,
        it.amount,
        Coins(0),
        Coins(0),
        0L,
        0
      )
      val messageData = it.messageData
      // A present state init goes into the right-hand branch of Either, the same side the body
      // uses for a reference.
      val init = Maybe.of(
        messageData.stateInit?.let { stateInit -> Either.of(null, stateInit) }
      )
      // an empty body is stored inline, any other body as a reference
      val body = if (messageData.body.isEmpty()) {
        Either.of(EmptyCell, null)
      } else {
        Either.of(null, CellRefValue(messageData.body, null))
      }
      val message = Message(info, init, body)
      val messageRef = CellRefValue(message, null)
      // each entry: mode byte 3, then the message as a child cell
      builder.writeUint(3, 8)
      builder.addChild(messageRef.toCell(MessageCodec()))
    }
  }
}
