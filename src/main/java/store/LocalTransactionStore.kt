package store

import app.asset4.Asset
import common.Optional
import kotlinx.coroutines.flow.Flow

/**
 * A chain's token side (app.transaction4.SessionRepository, the Solana gateway's interface, extends it), typed by its
 * token [T], the token's transaction [TT] and its key [K]: the stored tokens and their history.
 */
interface LocalTransactionStore<T, TT, K> {

    fun observeTokens(): Flow<List<T>>

    /** Stores new tokens of the given assets (with their sorting positions) under the wallet. */
    suspend fun createTokens(assets: List<Pair<Asset, Int>>): List<T>

    /** The token's transfers from the proxy, as the token's history shows them. */
    suspend fun fetchTokenTransactions(token: T): List<TT>

    /** Stores the token transfers; null stores none. */
    suspend fun saveTokenTransactions(transactions: List<TT>?)

    /** Stored token transfers of one contract, or of all tokens when null. */
    fun observeTokenTransactions(contract: String?): Flow<List<TT>>

    /** The form app.wallet.balance.WalletBalanceAggregator calls, with null for [account] (one account per chain). */
    fun observeTokenTransactions(contract: String?, account: String?): Flow<List<TT>>

    suspend fun updateTokenLastSyncTime(token: T, time: Long)

    /** Stores [sorting] as the wallet list's sort position of [token], or of the coin wallet when null. */
    suspend fun updateSorting(sorting: Int, token: T?)

    /** The owner's token account of the mint, empty when it does not exist yet. */
    suspend fun getTokenAccount(owner: String, mint: String): Optional<String>
}
