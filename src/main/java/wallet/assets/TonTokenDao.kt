package wallet.assets

import app.coinrate.BaseDao
import db.AssetWalletKey
import kotlinx.coroutines.flow.Flow

/**
 * TON jettons (ton_tokens, with their rows in wallets). Kotlin form of TonTokenDao.java, whose
 * continuation-taking methods are these suspend functions, so that Kotlin callers can call them.
 */
abstract class TonTokenDao : BaseDao() {
    /** The stored jettons of [contractAddress]; every stored jetton when null. */
    abstract fun observeTokens(contractAddress: String?): Flow<List<TokenAssetDetails>>

    abstract suspend fun updateLastSyncTime(idCredential: Int, ts: Long, contract: String)

    abstract suspend fun updateBalance(idCredential: Int, contractAddress: String, balance: String)

    abstract fun updateTokens(tokens: ArrayList<TokenBalance>)

    /** Writes the tokens' rows of the wallets table, then the tokens (one transaction in the implementation). */
    open fun insert(tokens: ArrayList<TokenBalance>) {
        insertRows(ArrayList(tokens.map { AssetWalletKey(it.chainId, it.assetId, it.walletAddress.orEmpty()) }))
        updateTokens(tokens)
    }
}
