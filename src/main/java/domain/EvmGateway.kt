/*
 * Declares the calls the app makes on its EVM wallets, tokens and transaction history, on top of
 * CoinMapperSource. One-shot reads and writes are suspend functions, and the observe calls return
 * Flows that callers collect. Single lookups come back wrapped in Optional rather than as null.
 * Amounts and balances are BigInteger, but sendTransaction takes its fee as a String.
 */
package domain

import app.evm.data.CoinMapperSource
import app.transaction.BaseTransaction
import app.transaction.TransactionType
import app.transaction3.Erc20TokenTransaction
import app.transaction3.EvmErc20Token
import app.transaction3.EvmWallet
import coins.CoinKind
import coins.TransferMode
import common.Optional
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow

/**
 * The EVM chains' wallets, tokens and histories (the first commit's evm.EvmDataGateway implements it). Wallet ids are
 * the EVM chain ids of the wallets.
 */
interface EvmGateway : CoinMapperSource {
    /**
     * walletId must be given here, while most history and token calls accept null for it.
     */
    suspend fun sendTransaction(
        walletId: Long, kind: CoinKind, address: String, recipient: String, data: String, amount: BigInteger, fee: String, memo: String,
    ): String

    /**
     * The star-projected list lets any element type through at compile time, so what each element
     * must be is left to the implementation; the same holds for the other save calls.
     */
    suspend fun saveWallets(wallets: List<*>)

    suspend fun updateBalance(wallet: EvmWallet, balance: BigInteger)

    suspend fun getTransactions(wallet: EvmWallet): List<EvmTransaction>

    suspend fun saveTransactions(transactions: List<*>, walletId: Long?)

    suspend fun saveInternalTransactions(transactions: List<*>, walletId: Long?)

    suspend fun getWallets(): List<EvmWallet>

    fun observeToken(walletId: Long?, contract: String): Flow<Optional<EvmErc20Token>>

    suspend fun findToken(walletId: Long, contract: String): Optional<EvmErc20Token>

    suspend fun deleteWallet(walletId: Long)

    fun observeErc20Transfers(walletId: Long?, assetId: String): Flow<List<Erc20TokenTransaction>>

    suspend fun addToken(token: EvmErc20Token)

    fun observeDefiExchanges(assetId: String, walletId: Long?): Flow<List<BaseTransaction>>

    suspend fun refreshWallets()

    suspend fun saveTokens(tokens: List<*>)

    suspend fun getTransactionDetails(hash: String, walletId: Long?): Optional<EvmTransaction>

    suspend fun getTransactionHistory(walletId: Long?): List<EvmTransaction>

    suspend fun getAddress(): String

    suspend fun logout()

    fun observeWallets(): Flow<List<EvmWallet>>

    suspend fun getTokens(): List<EvmErc20Token>

    suspend fun getWalletOnce(walletId: Long?): Optional<EvmWallet>

    suspend fun getPrivateKey(): String

    suspend fun updateToken(name: String, token: EvmErc20Token)

    suspend fun syncWallet(wallet: EvmWallet)

    fun observeTokens(): Flow<List<EvmErc20Token>>

    fun observeWallet(walletId: Long?): Flow<Optional<EvmWallet>>

    suspend fun removeWallet(wallet: EvmWallet)

    suspend fun setTokenOrder(token: EvmErc20Token, order: Long)

    suspend fun setTokenFlag(flag: Int, token: EvmErc20Token)

    suspend fun getPendingTransactions(walletId: Long?): List<EvmTransaction>

    suspend fun saveBalances(balances: List<*>)

    suspend fun getWalletBalance(wallet: EvmWallet): BigInteger

    fun observeTransactionHistory(walletId: Long?): Flow<List<EvmTransaction>>

    fun setActiveAddress(assetId: String)

    suspend fun removeToken(token: EvmErc20Token)

    /**
     * The estimate comes back as a BigInteger, but sendTransaction takes its fee as a String, so
     * callers have to convert between the two.
     */
    suspend fun estimateFee(walletId: Long, address: String, recipient: String, amount: BigInteger): BigInteger

    suspend fun getTransactionStatus(walletId: Long, hash: String, address: String, timestamp: Long): TransactionType

    suspend fun getBalance(walletId: Long, kind: CoinKind, address: String): BigInteger

    suspend fun findTransaction(hash: String, walletId: Long?): Optional<EvmTransaction>

    suspend fun renameWallet(name: String, wallet: EvmWallet)

    /**
     * Takes the position as a Long, while setWalletPosition below takes an Int position.
     */
    suspend fun moveWallet(position: Long, walletId: Long?)

    /**
     * Pages are picked by an Int and narrowed by an optional TransferMode; both mode and walletId
     * accept null.
     */
    suspend fun getTransactionsPage(mode: TransferMode?, page: Int, walletId: Long?): List<EvmTransaction>

    suspend fun setWalletPosition(position: Int, walletId: Long?)
}
