package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The views of an action card of the main card list (app.ui.adapters.ProgressViewHolder): title, button, progress. */
class ProgressBinding(
    private val rootView: View,
    val titleView: TextView,
    val buttonView: TextView,
    val progressView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
