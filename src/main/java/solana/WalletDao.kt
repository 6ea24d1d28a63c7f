package solana

import app.coinrate.BaseDao
import db.AssetWalletKey
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

abstract class WalletDao : BaseDao() {

    // Stores a key row for every wallet before the wallets themselves
    open fun updateSolanaTokenList(list: List<TransactionDto>) {
        // An empty list writes no key rows, and insertSolanaTokens still receives the empty list.
        insertRows(
            ArrayList(list.map {
                AssetWalletKey(it.idCredential, it.tokenAssetId, it.tokenWalletId)
            })
        )
        insertSolanaTokens(ArrayList(list))
    }

    abstract fun insertSolanaTokens(solanaToken: ArrayList<TransactionDto>)

    // Drops all balances of the credential and stores the given ones
    open fun updateWalletBalances(walletId: Int, balanceMap: Map<String, BigInteger>) {
        // Runs before the updates, so an empty map leaves every token of the credential at zero.
        deleteWalletById(walletId)
        // Map keys are unique, so each contract gets at most one balance per call.
        for (entry in balanceMap.entries) {
            updateBalance(walletId, entry.key, entry.value)
        }
    }

    abstract fun deleteWalletById(walletId: Int)

    abstract fun updateBalance(walletId: Int, contractAddress: String, balance: BigInteger)

    abstract fun getSolanaTokens(contractAddress: String?): Flow<List<TransactionSource>>

    open fun upsertSolanaToken(solanaToken: TransactionDto) {
        // Points the key row at the token's asset first, so updating an existing token keeps one row.
        removeEntry(solanaToken.tokenWalletId, solanaToken.tokenAssetId)
        updateSolanaToken(solanaToken)
    }

    abstract fun updateSolanaToken(solanaToken: TransactionDto)

    /** Sets solana_tokens.sorting to the second argument for the credential's token of the contract assetId (its statement updates). */
    abstract suspend fun deleteWalletAsset(credentialId: Int, walletId: Int, assetId: String)

    abstract suspend fun updateLastSyncTime(credentialId: Int, lastSyncTime: Long, contractAddress: String)
}
