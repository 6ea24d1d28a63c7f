package app.coin2.items

import app.coin2.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import app.asset4.Asset
import app.media.ImageUrls

/**
 * Balance section items; Data and Loading each narrow the broad match defined at the bottom of
 * this class.
 */
sealed class BalanceItem : LoadingItemModel() {

    override val content: Typed = ItemType.BALANCE

    data class Data(
        val cryptoBalance: String,
        val fiatBalance: String,
        val asset: Asset,
        val icons: ImageUrls,
        val additionalIcons: ImageUrls?,
        val isBalanceVisible: Boolean,
        val isAvailableForBuy: Boolean,
        val isAvailableForSwap: Boolean,
        val hasSyncError: Boolean,
    ) : BalanceItem() {
        /**
         * Compares the asset by identifier only, and leaves out the icons, so a change to icons
         * alone still counts as the same item.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is Data &&
                    cryptoBalance == newItem.cryptoBalance &&
                    fiatBalance == newItem.fiatBalance &&
                    newItem.asset.identifier == asset.identifier &&
                    newItem.isBalanceVisible == isBalanceVisible &&
                    newItem.isAvailableForBuy == isAvailableForBuy &&
                    newItem.isAvailableForSwap == isAvailableForSwap &&
                    newItem.hasSyncError == hasSyncError
        }
    }

    data object Loading : BalanceItem() {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return newItem is BalanceItem && newItem is Loading
        }
    }

    /**
     * Accepts any BalanceItem; only subtypes that do not override this method use it.
     */
    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is BalanceItem
    }

    /**
     * The balance rows under the names the wallet details list (app.wallet.details.CombineFlow) builds them by. Its
     * lock flag (flow 7) has no place in this row: the locked part of the balance is its own row (LockedBalanceItem),
     * which takes it. None of the list's nine flows carries a sync error (and no built code constructs CombineFlow yet, so
     * nothing produces flows 7 and 8 to say otherwise), so this row shows none.
     */
    companion object {
        val BalanceLoading: BalanceItem get() = Loading

        @Suppress("UNUSED_PARAMETER")
        fun BalanceData(
            cryptoBalance: String,
            fiatBalance: String,
            asset: Asset,
            icons: ImageUrls,
            additionalIcons: ImageUrls?,
            isLocked: Boolean,
            isAvailableForBuy: Boolean,
            isAvailableForSwap: Boolean,
            isBalanceVisible: Boolean,
        ): BalanceItem = Data(
            cryptoBalance, fiatBalance, asset, icons, additionalIcons, isBalanceVisible, isAvailableForBuy,
            isAvailableForSwap, hasSyncError = false,
        )
    }
}
