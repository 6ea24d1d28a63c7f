package app.prompts

import app.exchange.processing.ItemType
import app.exchange3.PasteAction
import app.list.LoadingItemModel
import app.list.Typed

/** The rows of a prompt list (app.promptlist.PromptViewHolder). */
sealed class PromptListItem : LoadingItemModel() {

    /** A prompt the user can tap (a link of the amount's message): its text and what the tap does. */
    data class Prompt(val text: String, val prompt: PasteAction) : PromptListItem() {
        override val content: Typed get() = ItemType.PROMPT
    }
}
