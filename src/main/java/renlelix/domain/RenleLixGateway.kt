package renlelix.domain

import app.wallet11.XdcTransactionEntity
import app.wallet11.XdcWallet
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.math.BigInteger

/**
 * The XDC wallet as the wallet hubs and the send steps see it (implemented by
 * renlelix.gateway.RenleLixDataGateway).
 */
interface RenleLixGateway {
    /** Stores the wallet row of [wallet] (its address is the account's). */
    suspend fun insertWallet(wallet: XdcWallet)

    /** The wallets, priced with the XDC rate in the selected fiat currency. */
    fun observeWallets(): Flow<List<XdcWallet>>

    /** The account's address in the "xdc..." form. */
    suspend fun getXdcAddress(): String

    /** The account's balance on the node, in wei. */
    suspend fun refreshBalance(address: String): BigInteger

    /** Balance, block height, history and sync time of the wallet row from the node and the explorer. */
    suspend fun syncWallet()

    /** The stored history, newest first. */
    fun getXdcTransactions(): Flow<List<XdcTransactionEntity>>

    /** Puts the wallet at position [index] of the wallet list. */
    suspend fun updateSorting(index: Int)

    suspend fun getGasPrice(): BigInteger

    /** The account's next nonce. */
    suspend fun getNonce(): BigInteger

    suspend fun sendRawTransaction(rawTransaction: String): String

    /** Pays [amount] XDC to [recipient] (either address form); returns the transaction hash. */
    suspend fun sendTransaction(amount: BigDecimal, recipient: String): String

    suspend fun clearCachedAddress()
}
