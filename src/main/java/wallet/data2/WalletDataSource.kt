package wallet.data2

import app.ton2.TonToken
import app.ton2.TonTransaction
import kotlinx.coroutines.flow.Flow
import app.ton2.TonWallet
import app.transaction.model.TransactionDataModel
import crypto.curve.PrivateKey2
import java.math.BigInteger

/**
 * The TON gateway as the sync jobs call it (SyncTonWalletInvoke): the account's address and balance on
 * the network, its stored balance, its history and the wallet's sync time; a jetton's balance and sync time (TonTokenSyncer);
 * the key and the broadcast of the TON send (CreateTonTransferTransaction). Kotlin form of
 * WalletDataSource.java, whose R8 continuation parameters Kotlin callers cannot call as suspend.
 */
interface WalletDataSource {
    suspend fun getAddress(): String

    /** The stored TON wallet (the jetton fee estimate loads it); null before one is created. */
    suspend fun getTonWallet(): TonWallet?

    /** The account's key (the TON send signs with it). */
    suspend fun getPrivateKey(): PrivateKey2

    /** What the network charges, in TON, for the message [tx] (the jetton fee estimate). */
    suspend fun estimateFee(tx: app.ton2.EstimateFeeTxData): java.math.BigDecimal

    /** Broadcasts the signed external message [rawTx] (a bag of cells in hex); the transaction's hash. */
    suspend fun sendTransaction(rawTx: String, params: Unit?): String

    /** The account's balance on the network, in nanotons. */
    suspend fun getNonce(): BigInteger

    /** Stores [value] as the wallet's balance. */
    suspend fun getBalance(value: BigInteger)

    suspend fun fetchTransactions(wallet: TonWallet): List<TransactionDataModel>

    suspend fun saveTransactions(transactions: List<TransactionDataModel>)

    /** The stored history as list rows' transactions (app.wallet.balance.WalletBalanceAggregator's TON flow). */
    fun observeTransactions(params: Unit?): Flow<List<TonTransaction>>

    /** Stores [time] as the wallet's last sync time. */
    suspend fun updateFees(time: Long, params: Unit?)

    /** The account's balance of the jetton [token] on the network. */
    suspend fun updateAccount(token: TonToken): BigInteger

    /** Stores [value] as the balance of the jetton [token]. */
    suspend fun signTransaction(value: BigInteger, token: TonToken)

    /** Stores [time] as the jetton's last sync time. */
    suspend fun updateSyncTime(token: TonToken, time: Long)

    /** Logout: forgets what the gateway keeps in memory (the rows go with the credential). */
    suspend fun clear()
    /** Stores [sorting] as the wallet list's sort position of the TON wallet (the sort steps of GetAddressesUseCase). */
    suspend fun updateSorting(sorting: Int, params: Unit?)

    /** Stores the wallet's row (the wallet controller's AddressResolver, TON branch; the name is the first commit's). */
    suspend fun sendTransaction(wallet: TonWallet)
}
