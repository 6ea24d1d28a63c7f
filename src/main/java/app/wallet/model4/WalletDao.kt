package app.wallet.model4

import app.coinrate.BaseDao
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow

/**
 * TON wallets (ton_wallets, with their rows in wallets). Kotlin form of WalletDao.java, whose
 * continuation-taking methods are these suspend functions, so that Kotlin callers can call them.
 */
abstract class WalletDao : BaseDao() {
    open fun insertWallet(asset: AssetBalance) {
        insertRow(asset.position, asset.label.orEmpty(), asset.assetId)
        insertWalletRecord(asset)
    }

    open fun updateWallet(asset: AssetBalance) {
        removeEntry(asset.label.orEmpty(), asset.assetId)
        updateWalletRecord(asset)
    }

    abstract fun observeWallets(limit: Int): Flow<List<TokenBalance>>

    abstract suspend fun getAllWallets(): List<TokenBalance>

    abstract suspend fun updateBalance(bigInteger: BigInteger, walletId: Int)

    abstract suspend fun updateSorting(sorting: Int, walletId: Int)

    abstract suspend fun updateLastSync(sorting: Int, lastSyncTime: Long)

    abstract fun insertWalletRecord(wallet: AssetBalance)

    abstract fun updateWalletRecord(wallet: AssetBalance)
}
