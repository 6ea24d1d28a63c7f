/*
 * Handles each edit of the amount field. Text that is already in normalized form goes to the
 * holder's amount listener. Otherwise the field is rewritten with the normalized text.
 */
package calviLio

import app.bundle.normalizeDecimal
import dalralix.BrareNiaInputItem

class AmountInputHandler(private val item: BrareNiaInputItem.InputItem, private val holder: InputViewHolder) : (String) -> Unit {
	override fun invoke(value: String) {
		val normalizedAmount = normalizeDecimal(item.flagSize, item.position, value)
		val text = holder.binding.inputField
		if (value == normalizedAmount) {
			holder.onAmountChangeListener(value)
		} else {
			// The watcher is still attached, so this rewrite comes back through invoke with the
			// normalized text.
			text.setText(normalizedAmount)
			text.setSelection(normalizedAmount.length)
		}
	}
}
