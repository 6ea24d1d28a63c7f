/*
 * The SwipeRefreshLayout is itself the root, so getRoot and swipeRefreshLayout return the same
 * view.
 */
package app.ui.binding

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/** A list screen's pull-to-refresh layout (app.wallet.list.WalletListFragment). */
class RefreshBinding(@JvmField val swipeRefreshLayout: SwipeRefreshLayout) : ViewBinding {
    override fun getRoot(): View = swipeRefreshLayout
}
