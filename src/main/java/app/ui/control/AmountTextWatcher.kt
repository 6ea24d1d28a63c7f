/*
 * Checks each edit of the amount field against the row's limits with normalizeDecimal. Unchanged
 * text goes to the row's listener; otherwise the field is rewritten with the normalized text and
 * the cursor moves to the end.
 */
package app.ui.control

import alerts2.AmountInputRvModel
import app.bundle.normalizeDecimal
import app.list.LoadingItemModel

internal class AmountTextWatcher(
    private val item: LoadingItemModel,
    private val holder: AmountInputViewHolder,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val model = item as AmountInputRvModel
        val params = model.validationParams
        val normalized = normalizeDecimal(params.inputLimit, params.integerLimit, value)
        if (value == normalized) {
            holder.amountInputTextChangeListener.invoke(value)
        } else {
            holder.binding.input.apply {
                setText(normalized)
                setSelection(normalized.length)
            }
        }
    }
}
