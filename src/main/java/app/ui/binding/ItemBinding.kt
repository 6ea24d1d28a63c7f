package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of the home list's history row (history_item) inside balance_history_item (app.dalnelia.BalanceListAdapter binds it). */
class ItemBinding(@JvmField val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemBinding = ItemBinding(view)
    }
}
