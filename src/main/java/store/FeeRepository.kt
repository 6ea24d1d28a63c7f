package store

import app.asset4.Asset
import common.Optional
import crypto.curve.PrivateKey2
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

/**
 * A chain's wallet side (app.transaction4.SessionRepository, the Solana gateway's interface, extends it), typed by its
 * wallet [W], its transaction [T], its address kind [A] and the transaction record it saves [D]: the stored wallet and
 * history, the account key, and the proxy calls that sync and send.
 */
interface FeeRepository<W, T, A, D> {

    fun observeWallets(): Flow<List<W>>

    suspend fun getWallets(): List<W>

    /** Stores a new empty wallet for the asset (the stored coin asset when null) at the given sorting position. */
    suspend fun createWallet(asset: Asset?, sorting: Int): W

    /** The account address. */
    suspend fun getAddress(): String

    suspend fun getPrivateKey(): PrivateKey2

    /** The account's transfers from the proxy, as the wallet shows them. */
    suspend fun fetchTransactions(wallet: W): List<T>

    suspend fun saveTransactions(transactions: List<D>)

    fun observeTransactions(): Flow<List<T>>

    /**
     * The form app.wallet.balance.WalletBalanceAggregator calls, with null for [account]: the app holds one account
     * of the chain, so every stored transfer is that account's.
     */
    fun observeTransactions(account: String?): Flow<List<T>>

    suspend fun updateLastSyncTime(time: Long)

    /** The fee per signature, in the coin's smallest unit. */
    suspend fun getFee(): BigInteger

    /** A recent blockhash to build a transaction on. */
    suspend fun getBlockhash(): String

    /** Broadcasts a signed transaction and returns its signature; throws when the cluster refuses it. */
    suspend fun sendTransaction(rawTx: String): String

    /** Logout: forgets what the gateway keeps in memory (the rows go with the credential). */
    suspend fun clear()

    /** The wallet a dapp's request is for (there is one; [chainId] is not read). */
    suspend fun awaitRequest(chainId: Long?): Optional<W>
}
