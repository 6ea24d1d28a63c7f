/*
 * Binds the amount input row. It fills the field from the model and sets the fiat prefix, then
 * installs a new watcher. Through AmountTextWatcher, that watcher corrects invalid edits and
 * passes accepted text to the screen's listener.
 */
package app.ui.control

import app.media.TextChangeWatcher
import alerts2.AmountInputRvModel
import app.alertdetails.PmNameRef
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import io.noone.androidwallet.databinding.ViewAlertDetailsAmountInputBinding as AlertDetailsAmountInputBinding

internal class AmountInputViewHolder(
    val binding: AlertDetailsAmountInputBinding,
    val amountInputTextChangeListener: PmNameRef,
) : BaseViewHolder(binding.root) {
    private var amountTextWatcher: TextChangeWatcher? = null

    override fun bind(item: LoadingItemModel) {
        if (item !is AmountInputRvModel) return
        // The previous bind's watcher is detached first, so the restored text does not reach its old item.
        amountTextWatcher?.also { binding.input.removeTextChangedListener(it) }
        binding.input.apply {
            setText(item.amount)
            // Puts the cursor at the end of the text; a null amount puts it at 0.
            setSelection(item.amount?.length ?: 0)
        }
        binding.amountLayout.prefixText = item.fiatPrefix
        // The watcher is added only after setText, so the restored text is not reported; it is
        // kept so the next bind can remove it.
        amountTextWatcher = TextChangeWatcher(AmountTextWatcher(item, this)).also { binding.input.addTextChangedListener(it) }
    }
}
