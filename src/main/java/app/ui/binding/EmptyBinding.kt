package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of an empty-list row (the app.ui.adapters.EmptyViewHolder): only its root, which takes the click.
 */
class EmptyBinding(@JvmField val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView
}
