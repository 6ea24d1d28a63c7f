package app.ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import io.noone.ui_components.ui.LockedBalanceButton

/**
 * The binding of the locked-balance row (app.ui.adapters.EmptyViewHolder; app.dalnelia.BalanceListAdapter builds it
 * as bindings.LockedBalanceBinding from balance_locked_item): its root, which takes the click, and the locked-balance button.
 */
class EmptyBinding(@JvmField val rootView: View, @JvmField val lockedBalanceButton: LockedBalanceButton) : ViewBinding {

    override fun getRoot(): View = rootView
}
