package tron.token.dao

import app.coinrate.BaseDao
import androidx.sqlite.db.SupportSQLiteQuery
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
                wallet.label!!
            )
        }
        insertRows(ArrayList(rows))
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

    /** The stored tokens with their asset, price and the selected fiat; all tokens when contract is null. */
    abstract fun observeUtxos(contract: String?): Flow<List<TokenInfo>>

    /** Runs an update built at run time (the balances of several tokens at once); returns the first column of the first row. */
    abstract suspend fun refreshAccount(query: SupportSQLiteQuery): Int

    /** Sets the last sync time of the credential's token of the contract. */
    abstract suspend fun fetchHistory(credentialId: Int, lastSyncTime: Long, contract: String)

    abstract fun saveWallets(wallets: ArrayList<WalletAsset?>?)

    /** Sets the sorting position of the credential's token of the contract. */
    abstract suspend fun loadPage(credentialId: Int, sorting: Int, contract: String)

    /** Sets every stored token balance to zero. */
    abstract suspend fun syncWallet()
}
