package messages

import app.list.Typed
import brarenia.ItemViewType
import brarenia.ProcessingRvModelBase

/** A list's one-line message row, such as a coin selector's "Coin not found" (brarenia.BrareNiaAdapter shows its text). */
data class MessageItem(val message: String) : ProcessingRvModelBase() {
    override val content: Typed get() = ItemViewType.MESSAGE
}
