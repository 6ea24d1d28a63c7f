/*
 * Builds the view holder for each item type of a wallet details list. Each integer view type picks
 * a view binding, inflates it through viewBindingBuilder and wraps it in a holder whose callbacks
 * are bound to methods of the listener. Any other type falls back to LoadingStateAdapter.
 */
package app.coin2

import android.view.ViewGroup
import app.list.BaseViewHolder
import app.list.LoadingStateAdapter
import app.portfolio.ui.ActionHolder
import app.portfolio.ui.AssetDetailsViewHolder
import app.portfolio.ui.BalanceViewHolder
import app.portfolio.ui.ButtonHolder
import app.portfolio.ui.PriceChartViewHolder
import app.portfolio.ui.RowStatusHolder
import app.ui.binding.WalletAssetDetailsViewItemBinding
import app.ui.binding.WalletBalanceViewItemBinding
import app.ui.binding.WalletGraphViewItemBinding
import app.ui.binding.WalletLockedBalanceViewItemBinding
import app.ui.binding.WalletRecentTxViewItemBinding
import app.ui.binding.WalletShowInExplorerViewItemBinding

/**
 * The listener is held for the adapter's lifetime, and every holder created here calls back into
 * it.
 */
class WalletDetailsAdapter(private val listener: ScreenContract) : LoadingStateAdapter() {

   /**
    * The view type numbers must match those the base adapter reports for its items, or rows get
    * the wrong layout.
    */
   override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int
   ): BaseViewHolder = when (viewType) {
      0 -> {
         val binding = viewBindingBuilder(parent, WalletBalanceViewItemBinding::inflate)
         BalanceViewHolder(binding, listener::showState)
      }
      1 -> {
         val binding = viewBindingBuilder(parent, WalletRecentTxViewItemBinding::inflate)
         RowStatusHolder(binding, listener::showError, listener::selectSecondTab)
      }
      2 -> {
         val binding = viewBindingBuilder(parent, WalletGraphViewItemBinding::inflate)
         PriceChartViewHolder(binding, listener::showItem, listener::onRefresh, listener::setLoading)
      }
      4 -> {
         val binding = viewBindingBuilder(parent, WalletAssetDetailsViewItemBinding::inflate)
         // The asset details holder is the only one built without a listener callback.
         AssetDetailsViewHolder(binding)
      }
      // The branches match distinct constants, so listing 3 after 4 does not change which branch a
      // type takes.
      3 -> {
         val binding = viewBindingBuilder(parent, WalletShowInExplorerViewItemBinding::inflate)
         ActionHolder(binding, listener::onShowInExplorerClicked)
      }
      // Type 5 is the last handled here; 6 or any other unlisted value goes to the superclass.
      5 -> {
         val binding = viewBindingBuilder(parent, WalletLockedBalanceViewItemBinding::inflate)
         ButtonHolder(binding, listener::onListTitleClicked)
      }
      else -> super.onCreateViewHolder(parent, viewType)
   }
}
