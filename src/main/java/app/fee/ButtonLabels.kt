package app.fee

import android.view.View
import android.widget.TextView
import app.wallet.send.ButtonLabel

/** Shows a send screen button with the label's text; an empty label hides it (app.fee.ActionDispatcher2 kind 4, TransferDispatcher kind 5). */
fun TextView.setLabel(label: ButtonLabel) {
    when (label) {
        is ButtonLabel.Text -> {
            text = label.text
            visibility = View.VISIBLE
        }
        ButtonLabel.Empty -> visibility = View.GONE
    }
}

/** [setLabel] under the name the primary button is set by. */
fun TextView.applyLabel(label: ButtonLabel) = setLabel(label)
