/*
 * Creates the session list rows, giving each holder the click callback from the constructor and
 * sending every other view type to the base loading adapter.
 */
package sessions

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.media.inflater
import app.ui.binding.SessionItemBinding

class SessionAdapter(
    val onSessionClicked: (SessionItem) -> Unit
) : LoadingStateAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // The binding is inflated with attach set to false, because the RecyclerView attaches
            // the returned holder's view itself.
            Typed.WC_SESSION.ordinal -> SessionViewHolder(
                SessionItemBinding.inflate(parent.inflater, parent, false),
                onSessionClicked
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
