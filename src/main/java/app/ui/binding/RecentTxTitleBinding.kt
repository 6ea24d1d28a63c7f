package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of the home list's recent transactions title (recent_tx_title) inside balance_history_item (app.dalnelia.BalanceListAdapter binds it). */
class RecentTxTitleBinding(@JvmField val rootView: View) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): RecentTxTitleBinding = RecentTxTitleBinding(view)
    }
}
