/*
 * Sends typed text with the row's number to the holder's listener and restores the focused border.
 * This clears any error border.
 */
package app.input

import app.R
import app.list.LoadingItemModel
import app.media.applyStrokeColor

class TextChangeHandler(
    val holder: InputItemAdapter.InputViewHolder,
    val item: LoadingItemModel,
) : (String) -> Unit {

    override fun invoke(text: String) {
        // The item must be a ListItem, or this cast throws.
        holder.onTextChanged(text, (item as ListItem).number)
        holder.binding.inputField.applyStrokeColor(R.attr.input_field_border_focused)
    }
}
