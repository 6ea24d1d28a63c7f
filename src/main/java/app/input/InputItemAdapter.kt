/*
 * Adapter whose view type 0 inflates an input field holder and passes every other type to
 * LoadingStateAdapter. On each bind the holder shows the item number as a hint and sets the border
 * colour. It then attaches a fresh text watcher that sends typed text and the item number to the
 * listener given to the adapter.
 */
package app.input

import android.view.ViewGroup
import app.R
import app.backup2.TextActionLambda
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.list.LoadingStateAdapter
import app.media.TextChangeWatcher
import app.media.applyStrokeColor
import io.noone.androidwallet.databinding.InputFieldBinding

class InputItemAdapter(
    val textChangeListener: TextActionLambda
) : LoadingStateAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val wordType = InputItemType.Word
        return if (viewType == 0)
            InputViewHolder(
                viewBindingBuilder(parent, InputFieldBinding::inflate) as InputFieldBinding,
                textChangeListener,
            )
        else super.onCreateViewHolder(parent, viewType)
    }

    class InputViewHolder(
        val binding: InputFieldBinding,
        val onTextChanged: TextActionLambda,
    ) : BaseViewHolder(binding.root) {
        /**
         * Holds the watcher now attached to the field, so a later bind or clear() can detach it.
         */
        var textWatcher: TextChangeWatcher? = null

        override fun bind(item: LoadingItemModel) {
            if (item is ListItem) {
                binding.hintText.text = item.number.toString()
                // Detaches the previous watcher before any setText. Otherwise programmatic text
                // would be reported under the previous item's number.
                textWatcher?.let {
                    binding.inputField.removeTextChangedListener(it)
                }
                // Text is replaced only when forceUpdate is set, so rebinding does not overwrite
                // what the user typed. The cursor then moves to the end of the text.
                if (item.forceUpdate) {
                    binding.inputField.setText(item.text)
                    binding.inputField.setSelection(binding.inputField.text.length)
                }
                // With an error, the focus listener is removed so that focus changes cannot
                // replace the error border.
                if (item.hasError) {
                    binding.inputField.setOnFocusChangeListener(null)
                    binding.inputField.applyStrokeColor(R.attr.input_field_border_error)
                } else {
                    val focusListener = FocusHighlightListener()
                    binding.inputField.setOnFocusChangeListener(focusListener)
                    // The listener fires only on changes, so the current focus state is applied at
                    // once.
                    focusListener.onFocusChange(binding.inputField, binding.inputField.hasFocus())
                }
                val handler =
                    TextChangeWatcher(TextChangeHandler(this@InputViewHolder, item))
                binding.inputField.addTextChangedListener(handler)
                textWatcher = handler
            }
        }

        /**
         * Detaches the watcher when the holder is cleared, so a recycled field stops reporting
         * text.
         */
        override fun clear() {
            textWatcher?.let { binding.inputField.removeTextChangedListener(it) }
            textWatcher = null
        }
    }
}
