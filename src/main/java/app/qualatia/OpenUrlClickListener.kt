/*
 * On click, reads a string resource through the text view's context and posts it as a UrlOpened
 * event on the fragment's view model.
 */
package app.qualatia

import android.view.View
import android.widget.TextView
import app.event.UiEvent.UrlOpened as SetAssetEvent
import io.noone.account_connect.ui.QualaTiaFragment

class OpenUrlClickListener(
    val ui: QualaTiaFragment,
    val textView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        val str = textView.context.getText(2131951654).toString()
        ui.requireViewModel().events.setValue(SetAssetEvent(str))
    }
}
