/*
 * Adds the edit text's IME-done and focus listeners after the base bind has run, because the base
 * bind removes both first; bind is final here.
 */
package exchange2

import bindings.ExchangeInputBinding

abstract class ExchangeInputBindModel : ExchangeInputBaseModel() {

    final override fun bind(holder: ExchangeInputHolder) {
        super.bind(holder)
        (holder.binding as ExchangeInputBinding).apply {
            editText.setOnEditorActionListener(ImeDoneListener(this@ExchangeInputBindModel))
            editText.onFocusChangeListener = FocusEllipsizeListener(this)
        }
    }

}
