package app.presentation

import android.content.Context
import app.asset2.DetailInfo
import app.asset2.WalletAndAssets
import app.asset4.Asset
import app.models.AssetItem
import app.bundle.formatSigned
import app.chart.ChartData
import app.wallet.state.WalletSyncState
import app.wallet10.Wallet
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Builds the rows of the asset screen under its header (its model is built with one; app.asset2.AssetItemsCombiner
 * calls it): sync progress, transactions, balance, footer and the detail info.
 */
class TransactionItemsBuilder(val context: Context) {

    /** The fiat price of the chart's latest point, as the header shows it; empty without points. */
    fun formatFiat(chart: ChartData): String =
        chart.points.lastOrNull()?.let { formatSigned(it.price, false, 7) }.orEmpty()

    /**
     * The wallet's transactions when the list is shown: the pending ones first, then the others; with none (and no sync
     * running) a row with the wallet's address. Nothing without a wallet.
     */
    fun addTransactions(
        list: MutableList<Any>,
        wallet: Wallet?,
        isTransactionsListVisible: Boolean,
        isBalanceVisible: Boolean,
        transactions: List<Any>,
        pendingTransactions: List<Any>,
        address: String?,
        syncStatus: WalletSyncState?,
        assetNetwork: BehaviorRelay<Asset>
    ) {
        if (wallet == null || !isTransactionsListVisible) return
        if (transactions.isEmpty() && pendingTransactions.isEmpty()) {
            if (!isSyncing(syncStatus)) list.add(AssetItem.NoTransactions(address))
            return
        }
        val network = assetNetwork.value
        pendingTransactions.forEach { list.add(AssetItem.Transaction(it, true, isBalanceVisible, network)) }
        transactions.forEach { list.add(AssetItem.Transaction(it, false, isBalanceVisible, network)) }
    }

    /** The wallet's balance row; nothing without a wallet. */
    fun addBalance(list: MutableList<Any>, wallet: Wallet?, isBalanceVisible: Boolean) {
        if (wallet == null) return
        list.add(AssetItem.Balance(wallet.balance(), wallet.ticker(), isBalanceVisible))
    }

    /** The price history and market figures under the chart. */
    fun addDetailInfo(list: MutableList<Any>, detailInfo: DetailInfo) {
        list.add(AssetItem.Details(detailInfo))
    }

    companion object {
        /** A progress row while the wallet syncs. */
        @JvmStatic
        fun addSyncProgress(list: MutableList<Any>, walletAndAssets: WalletAndAssets) {
            if (isSyncing(walletAndAssets.syncStatus)) list.add(AssetItem.SyncProgress(walletAndAssets.wallet?.ticker()))
        }

        /** The wallet's address under its rows; nothing without a wallet or an address. */
        @JvmStatic
        fun addFooter(list: MutableList<Any>, walletAndAssets: WalletAndAssets) {
            val address = walletAndAssets.address
            if (walletAndAssets.wallet != null && address != null) list.add(AssetItem.Footer(address))
        }

        private fun isSyncing(syncStatus: WalletSyncState?): Boolean =
            syncStatus is WalletSyncState.Loading || syncStatus is WalletSyncState.Started ||
                syncStatus is WalletSyncState.Refreshing || syncStatus is WalletSyncState.Connecting
    }
}
