package app.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bundle.formatSigned
import app.dalnelia.HomeItemIdentifier
import app.bundle.formatTrimmed
import app.models.MainScreenState
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer
import io.noone.androidwallet.R
import io.noone.androidwallet.databinding.ItemMainFeedAddCardBinding
import io.noone.androidwallet.databinding.ItemMainFeedWalletBinding
import io.noone.androidwallet.ui.mainscreen.MainActivity

/**
 * The Wallet tab's list: one row per wallet with its name and its balance in coins and in fiat, both
 * masked while balances are hidden. One per tab screen; its texts come from the activity it lives in.
 * A tapped row hands its wallet to [walletClicks] (the tab's presenter: the wallet's details); the add card below
 * the rows (shown from the first list on, so that the rows do not come in above it) goes to [homeItemClicks].
 */
class FeedViewModel(private val activity: MainActivity) {

    /** One row of the list: the wallet's id (rows are matched by it), name and balance text. */
    data class WalletRow(val id: String, val name: String, val balance: String)

    /** Takes the wallet of a tapped row. */
    var walletClicks: Consumer<Wallet>? = null

    /** Takes the tapped card that is not a wallet (the add card below the wallets). */
    var homeItemClicks: Consumer<HomeItemIdentifier>? = null

    private var wallets: List<Wallet> = emptyList()

    val rows = WalletRowAdapter { id -> wallets.firstOrNull { it.id == id }?.let { walletClicks?.accept(it) } }

    private val addCard = AddCardAdapter { homeItemClicks?.accept(HomeItemIdentifier.CARD) }

    /** The wallet rows, then the add card (HomeItemIdentifier.CARD), which opens the add-assets screen. */
    val adapter = ConcatAdapter(rows, addCard)

    fun render(state: MainScreenState) {
        wallets = state.wallets
        val hidden = activity.getString(R.string.main_feed_hidden_amount)
        rows.submitList(state.wallets.map { wallet ->
            val balance = if (state.isBalanceVisible) {
                wallet.balance.formatTrimmed(0, 7) + " " + wallet.shortName + " · " +
                    wallet.fiatSymbol + formatSigned(wallet.fiatBalance, false, 7)
            } else hidden
            WalletRow(wallet.id, wallet.displayName, balance)
        }) { addCard.show() }
    }

    class WalletRowAdapter(private val onRowClick: (String) -> Unit) : ListAdapter<WalletRow, WalletRowHolder>(RowDiff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            WalletRowHolder(ItemMainFeedWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: WalletRowHolder, position: Int) {
            val row = getItem(position)
            holder.binding.walletName.text = row.name
            holder.binding.walletBalance.text = row.balance
            holder.binding.root.setOnClickListener { onRowClick(row.id) }
        }
    }

    class WalletRowHolder(val binding: ItemMainFeedWalletBinding) : RecyclerView.ViewHolder(binding.root)

    /** The one add card, once [show] is called. */
    class AddCardAdapter(private val onClick: () -> Unit) : RecyclerView.Adapter<AddCardHolder>() {
        private var shown = false

        fun show() {
            if (shown) return
            shown = true
            notifyItemInserted(0)
        }

        override fun getItemCount() = if (shown) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AddCardHolder(ItemMainFeedAddCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: AddCardHolder, position: Int) {
            holder.binding.root.setOnClickListener { onClick() }
        }
    }

    class AddCardHolder(val binding: ItemMainFeedAddCardBinding) : RecyclerView.ViewHolder(binding.root)

    private object RowDiff : DiffUtil.ItemCallback<WalletRow>() {
        override fun areItemsTheSame(oldItem: WalletRow, newItem: WalletRow) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: WalletRow, newItem: WalletRow) = oldItem == newItem
    }
}
