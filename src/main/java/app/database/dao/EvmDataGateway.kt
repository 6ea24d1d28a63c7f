package app.database.dao

import app.wallet.model.SwapTransaction
import kotlinx.coroutines.flow.Flow

/**
 * The DEX swap transactions DAO (defi_exchange_transactions). Kotlin form of EvmDataGateway.java,
 * whose continuation-taking method is this suspend function, so that Kotlin callers can call it.
 */
interface EvmDataGateway {
    suspend fun insertSwaps(transactions: ArrayList<SwapTransaction>)

    fun observeSwaps(walletId: String?, chainId: Long?): Flow<List<SwapTransaction>>
}
