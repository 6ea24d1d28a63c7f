package inputmodels

import app.exchange3.ExchangeInputState
import app.exchange3.ExchangeMessage
import app.exchange3.SelectableItem

/**
 * What one exchange input row shows (exchange2.ExchangeSend/GetInputModel): the field's hint, its
 * state (typed amount, quote loading, fixed value ...), the message under it and the asset chosen
 * in its swap block.
 */
data class InputModel(
    val hint: String,
    val state: ExchangeInputState,
    val details: ExchangeMessage,
    val swapItem: SelectableItem,
)
