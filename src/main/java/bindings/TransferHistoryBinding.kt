package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ViewTransactionSkeletonBinding
import app.ui.binding.ItemBinding
import app.ui.binding.RecentTxTitleBinding
import layouts.LoadingBinding

/**
 * The binding of the home list's recent-transactions block (balance_history_item), as app.dalnelia.BalanceListAdapter
 * builds it for app.ui.adapters.LoadingViewHolder: the title, the history row and the loading block.
 */
class TransferHistoryBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val recentTxTitle: RecentTxTitleBinding,
    @JvmField val historyItem: ItemBinding,
    @JvmField val viewHistory: LoadingBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The loading row's skeleton (view_transaction_skeleton in the loading block), which ui.tron.resources.ProviderFactory kind 4 pulses. */
    val skeleton: ViewTransactionSkeletonBinding get() = ViewTransactionSkeletonBinding.bind(rootView.findViewById(R.id.skeleton))
}
