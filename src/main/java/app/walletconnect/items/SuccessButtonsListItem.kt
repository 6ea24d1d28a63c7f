/*
 * A row with a positive and a negative button label. Two rows are the same item only when both
 * labels match.
 */
package app.walletconnect.items

import app.list.Typed

import app.list.JsonObject
import decoration.ViewType

class SuccessButtonsListItem(val positiveText: String, val negativeText: String) : JsonObject() {

    override fun areItemsTheSame(newItem: JsonObject) = newItem is SuccessButtonsListItem &&
            newItem.positiveText == positiveText && newItem.negativeText == negativeText

    override val content: Typed get() = ViewType.SUCCESS_BUTTONS
}
