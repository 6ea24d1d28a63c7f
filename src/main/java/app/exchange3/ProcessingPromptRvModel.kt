/*
 * Prompt text list item of type PROMPT that stays enabled unless isEnable is passed as false.
 */
package app.exchange3

import app.exchange.processing.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import brarenia.ProcessingRvModelBase

data class ProcessingPromptRvModel(val text: String, val isEnable: Boolean = true) :
    ProcessingRvModelBase() {
    override val content: Typed get() = ItemType.PROMPT

    /**
     * Matches on text and isEnable, so disabling a prompt with the same text gives a new item.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean =
        newItem is ProcessingPromptRvModel && text == newItem.text && isEnable == newItem.isEnable
}
