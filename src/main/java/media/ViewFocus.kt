package media

import android.view.View

/** Gives the view the input focus (app.fee.MultiActionHandler focuses the amount field before showing the keyboard). */
fun View.focus() {
    requestFocus()
}
