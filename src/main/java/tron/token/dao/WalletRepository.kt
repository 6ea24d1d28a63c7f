package tron.token.dao

import app.coinrate.BaseDao
import app.domain.interactors.AccountAction
import db.AssetWalletKey
import kotlinx.coroutines.flow.Flow

abstract class WalletRepository : BaseDao() {
    /**
     * Key rows are inserted before the wallets so each saved wallet has its AssetWalletKey row.
     */
    open fun replaceWallets(wallets: List<WalletAsset>) {
        val rows = wallets.map { wallet ->
            AssetWalletKey(
                wallet.id,
                wallet.assetId,
                wallet.label
            )
        }
        insertRows(rows)
        // The cast throws ClassCastException if the caller passes a list that is not an ArrayList,
        // such as listOf().
        saveWallets(wallets as ArrayList<WalletAsset?>)
    }

    open fun addWallet(wallet: WalletAsset) {
        // The old entry for this label and asset is removed first, so adding the same wallet twice
        // replaces it rather than duplicating it.
        removeEntry(wallet.label, wallet.assetId)
        insertWallet(wallet)
    }

    abstract fun insertWallet(wallet: WalletAsset)

    abstract fun observeUtxos(query: String?): Flow<List<TokenInfo?>?>?

    abstract suspend fun refreshAccount(action: AccountAction?)

    abstract suspend fun fetchHistory(loadStartAction: Int, after: Long, query: String?)

    abstract fun saveWallets(wallets: ArrayList<WalletAsset?>?)

    abstract suspend fun loadPage(startIndex: Int, pageSize: Int, page: String?)

    abstract suspend fun syncWallet()
}
