package solana

import app.coinrate.BaseDao
import db.AssetWalletKey
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

abstract class WalletDao : BaseDao() {

    // Stores a key row for every wallet before the wallets themselves
    fun saveWallets(list: List<TransactionDto>) {
        // An empty list writes no key rows, and storeWallets still receives the empty list.
        insertRows(
            list.map {
                AssetWalletKey(it.walletType, it.assetId, it.walletName)
            }
        )
        // The list is cast rather than copied, so storeWallets gets the caller's own list object.
        storeWallets(list as ArrayList<TransactionDto>)
    }

    abstract fun storeWallets(wallets: ArrayList<TransactionDto>)

    // Drops all balances of the wallet type and inserts the given ones
    fun replaceBalances(walletType: Int, balances: Map<String, BigInteger>) {
        // Runs before the inserts, so an empty map leaves the wallet type with no balances at all.
        deleteBalances(walletType)
        // Map keys are unique, so each assetId gets at most one balance row per call.
        for (entry in balances.entries) {
            insertBalance(walletType, entry.key, entry.value)
        }
    }

    abstract fun deleteBalances(walletType: Int)

    abstract fun insertBalance(walletType: Int, assetId: String, balance: BigInteger)

    abstract fun observeAssets(walletId: String): Flow<List<TransactionSource>>

    fun addWallet(wallet: TransactionDto) {
        // Removes any entry with the same name and asset first, so adding an existing wallet
        // replaces it instead of duplicating it.
        removeEntry(wallet.walletName, wallet.assetId)
        insertWallet(wallet)
    }

    abstract fun insertWallet(wallet: TransactionDto)

    abstract suspend fun fetchBalance(walletType: Int, accountIndex: Int, assetId: String)

    abstract suspend fun syncTransactions(walletType: Int, accountIndex: Long, assetId: String): Any
}
