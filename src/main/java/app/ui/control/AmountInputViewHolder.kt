package app.ui.control

import app.media.TextChangeWatcher
import alerts2.AmountInputRvModel
import app.alertdetails.PmNameRef
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import io.noone.androidwallet.databinding.ViewAlertDetailsAmountInputBinding as AlertDetailsAmountInputBinding

/**
 * Shows an editable amount with a fiat prefix.
 */
internal class AmountInputViewHolder(
    val binding: AlertDetailsAmountInputBinding,
    val amountInputTextChangeListener: PmNameRef,
) : BaseViewHolder(binding.root) {
    override fun bind(item: LoadingItemModel) {
        if (item !is AmountInputRvModel) return
        binding.input.apply {
            setText(item.amount)
            // The cursor is put at the end of the restored amount.
            setSelection(item.amount?.length ?: 0)
        }
        binding.amountLayout.prefixText = item.fiatPrefix
        // Each edit is checked by AmountTextWatcher before it is reported through the listener.
        binding.input.addTextChangedListener(TextChangeWatcher(AmountTextWatcher(item, this)))
    }
}
