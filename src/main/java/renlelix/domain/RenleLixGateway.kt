package renlelix.domain

import app.wallet11.XdcTransactionEntity
import app.wallet11.XdcWallet
import kotlinx.coroutines.flow.Flow
import common.Optional
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.web3j.crypto.Credentials
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The XDC wallet as the wallet hubs and the send steps see it (implemented by
 * renlelix.gateway.RenleLixDataGateway).
 */
interface RenleLixGateway {
    /** Stores the wallet row of [wallet] (its address is the account's). */
    suspend fun insertWallet(wallet: XdcWallet)

    /** Makes and stores the wallet of [assetId] at sort position [index] with the account's address. */
    suspend fun addWithKeyStore(assetId: String, index: Int): XdcWallet

    /** The wallets, priced with the XDC rate in the selected fiat currency. */
    fun observeWallets(): Flow<List<XdcWallet>>

    /** The account's address in the "xdc..." form. */
    suspend fun getXdcAddress(): String

    /** The balance of [address] (either form) on the node, in wei. */
    suspend fun refreshBalance(address: String): BigInteger

    /** Stores [balance] (wei) as the wallet row's balance. */
    suspend fun storeBalance(balance: BigInteger)

    /** The chain's latest block number (the sync reads confirmations against it). */
    suspend fun getTotalSupply(): BigInteger

    /** Stores [blockHeight] as the wallet row's block height. */
    suspend fun verifyAmount(blockHeight: BigInteger)

    /** The explorer's history of [wallet]'s address, confirmations counted from its block height. */
    suspend fun fetchTransactions(wallet: XdcWallet): List<XdcTransactionEntity>

    /** Stores fetched history (xdc_transactions). */
    suspend fun storeTransactions(transactions: List<XdcTransactionEntity>)

    /** Records the wallet row's sync time (the end of a sync). */
    suspend fun refreshNetworkState()

    /** The stored history, newest first. */
    fun getXdcTransactions(): Flow<List<XdcTransactionEntity>>

    /** [getXdcTransactions] under the name app.wallet.balance.WalletBalanceAggregator reads. */
    fun observeTransactions(): Flow<List<XdcTransactionEntity>> = getXdcTransactions()

    /** The stored transaction [hash] of [wallet], for its preview screen (app.wallet.sync.FetchTransactionContinuation); throws when there is none. */
    suspend fun fetchTransaction(hash: String, wallet: XdcWallet): XdcTransactionEntity =
        getXdcTransactions().first().first { it.hash == hash }

    /** Puts the wallet at position [index] of the wallet list. */
    suspend fun updateSorting(index: Int)

    suspend fun getGasPrice(): BigInteger

    /** The account's private key, hex-encoded (the XDC send pipeline makes its signing credentials with [getWallet]). */
    suspend fun getWalletKey(): String

    /** The account's next nonce. */
    suspend fun getNonce(): BigInteger

    suspend fun sendRawTransaction(rawTransaction: String): String

    /** The signing credentials of the hex [privateKey]. */
    suspend fun getWallet(privateKey: String): Credentials

    /** Pays [amount] XDC to [recipient] (either address form); returns the transaction hash. */
    suspend fun sendTransaction(amount: BigDecimal, recipient: String): String

    suspend fun clearCachedAddress()

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun loadWallets(): List<XdcWallet> = observeWallets().first()

    fun observeXdcWallets(): Flow<Optional<XdcWallet>> = observeWallets().map { Optional(it.firstOrNull()) }

    /** Stores the wallet (the wallet controller's AddressResolver, XDC branch). */
    suspend fun resolveWalletAddresses(wallet: XdcWallet) = insertWallet(wallet)
}
