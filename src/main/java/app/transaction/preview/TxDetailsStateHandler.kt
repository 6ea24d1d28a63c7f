package app.transaction.preview

import app.base.KeyboardAwareFragment
import app.media.hide
import app.media.show
import io.noone.androidwallet.databinding.ScreenPinBinding
import io.reactivex.rxjava3.functions.Consumer

/**
 * The PIN field's hint: shown with its text, hidden while there is none.
 * Kind 4 is the PIN check screen (app.main.rx.CheckPinFragment), the one kind made.
 */
class TxDetailsStateHandler(private val target: Any, private val kind: Int) : Consumer<String> {
    override fun accept(hint: String) {
        val hintView = ((target as KeyboardAwareFragment<*, *>).binding as ScreenPinBinding).pinInput.hintView
        hintView.text = hint
        if (hint.isEmpty()) hintView.hide() else hintView.show()
    }
}
