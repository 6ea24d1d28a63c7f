/*
 * Binds the rows of a wallet's details list. Each holder's bind takes a LoadingItemModel and fills
 * its views when the model is the data type it expects; otherwise most holders show a loading
 * placeholder. Taps never act on their own: they call the lambdas the holder was built with, so
 * whoever builds the holders decides what Send, Receive, Trade, "See all", a transaction, the
 * explorer row or the locked balance opens.
 */
package app.portfolio.ui

import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.coin2.items.BalanceItem
import app.coin2.items.InfoItem
import app.coin2.items.LockedBalanceItem
import app.coin2.items.TxItem
import app.list.BaseViewHolder
import app.list.LoadingItemModel
import app.media.hide
import app.media.loadImage
import app.media.show
import io.noone.androidwallet.databinding.WalletAssetDetailsViewItemBinding
import io.noone.androidwallet.databinding.WalletBalanceViewItemBinding
import io.noone.androidwallet.databinding.WalletLockedBalanceViewItemBinding
import io.noone.androidwallet.databinding.WalletRecentTxViewItemBinding
import io.noone.androidwallet.databinding.WalletShowInExplorerViewItemBinding
import io.noone.androidwallet.R

/*
 * The rows of a wallet's details list (WalletDetailsAdapter's view types 0, 1, 3, 4, 5; the chart
 * row is PriceChartViewHolder).
 */

/** The balance: coins and fiat (masked while amounts are hidden), Send / Receive, Trade when the asset can be bought or swapped. */
class BalanceViewHolder(
    val binding: WalletBalanceViewItemBinding,
    private val onAction: (ActionButtonType) -> Unit,
) : BaseViewHolder(binding.root) {

    /**
     * The three button listeners are set before the model check, so Send, Receive and Trade stay
     * wired even while the balance is still loading.
     */
    override fun bind(model: LoadingItemModel) = with(binding) {
        sendButton.setOnClickListener { onAction(ActionButtonType.SEND) }
        receiveButton.setOnClickListener { onAction(ActionButtonType.RECEIVE) }
        tradeButton.setOnClickListener { onAction(ActionButtonType.TRADE) }
        // Any model other than BalanceItem.Data counts as loading. The placeholder text goes in,
        // and the sync error and Trade are hidden, so a reused row shows nothing from its last
        // bind.
        if (model !is BalanceItem.Data) {
            cryptoBalance.text = "…"
            fiatBalance.text = ""
            syncError.hide()
            tradeButton.hide()
            return@with
        }
        // Both amounts follow the one isBalanceVisible flag; when it is false, each shows HIDDEN
        // instead.
        cryptoBalance.text = if (model.isBalanceVisible) model.cryptoBalance else HIDDEN
        fiatBalance.text = if (model.isBalanceVisible) model.fiatBalance else HIDDEN
        if (model.hasSyncError) syncError.show() else syncError.hide()
        // Trade shows when either buying or swapping is available; for example, buy false and swap
        // true still shows it.
        if (model.isAvailableForBuy || model.isAvailableForSwap) tradeButton.show() else tradeButton.hide()
        icon.loadImage(lightImageUrl = model.icons.lightImage, darkImageUrl = model.icons.darkImage)
    }

    private companion object {
        const val HIDDEN = "••••"
    }
}

/** The latest transaction (a tap opens its details) and "See all" (the History tab). */
class RowStatusHolder(
    private val binding: WalletRecentTxViewItemBinding,
    private val onTransaction: (TransactionItem) -> Unit,
    private val onSeeAll: () -> Unit,
) : BaseViewHolder(binding.root) {

    override fun bind(model: LoadingItemModel) = with(binding) {
        // "See all" is wired before the model check, so it works on the placeholder row too.
        seeAll.setOnClickListener { onSeeAll() }
        if (model !is TxItem.TxData) {
            txTitle.text = "…"
            txDate.text = ""
            txAmount.text = ""
            // The row's listener is cleared so a tap on the placeholder cannot open a transaction
            // from an earlier bind.
            txRow.setOnClickListener(null)
            return@with
        }
        val tx = model.tx
        txTitle.text = tx.title
        txDate.text = tx.date
        // Only a TransactionViewModel carries an amount string; any other TransactionItem leaves
        // the amount empty.
        txAmount.text = (tx as? TransactionViewModel)?.amountString.orEmpty()
        txRow.setOnClickListener { onTransaction(tx) }
    }
}

/** The asset's market figures. */
class AssetDetailsViewHolder(private val binding: WalletAssetDetailsViewItemBinding) : BaseViewHolder(binding.root) {
    override fun bind(model: LoadingItemModel) {
        // The market text fills one format string with eight values, in the order given; any other
        // model shows "…".
        binding.detailsText.text = if (model is InfoItem.MarketInfo) {
            binding.root.context.getString(
                R.string.wallet_details_market_info, model.currentPrice, model.priceChange, model.maxPrice, model.minPrice,
                model.volume, model.marketCap, model.totalSupply, model.maxSupply,
            )
        } else "…"
    }
}

/** "Show in explorer". */
class ActionHolder(private val binding: WalletShowInExplorerViewItemBinding, private val onClick: () -> Unit) : BaseViewHolder(binding.root) {
    override fun bind(model: LoadingItemModel) {
        binding.root.setOnClickListener { onClick() }
    }
}

/** The locked part of the balance; a tap tells why it is locked. */
class ButtonHolder(private val binding: WalletLockedBalanceViewItemBinding, private val onClick: () -> Unit) : BaseViewHolder(binding.root) {
    override fun bind(model: LoadingItemModel) {
        // A model that is not a LockedBalanceItem leaves the row untouched, its text and its tap
        // alike.
        if (model !is LockedBalanceItem) return
        binding.lockedText.text = binding.root.context.getString(R.string.wallet_details_locked, model.balance)
        binding.root.setOnClickListener { onClick() }
    }
}
