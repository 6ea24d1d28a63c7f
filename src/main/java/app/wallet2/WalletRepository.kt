package app.wallet2

import address.AddressType
import address.TxInput
import app.asset4.Asset
import app.bitcoin.AddressInfo
import app.bitcoin.LtcTransaction
import app.bitcoin.LtcWallet
import app.transfer.TxReceipt
import app.wallet10.Wallet
import hdwallet.Chain
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.math.BigInteger
import app.transaction.TransactionDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The Litecoin gateway: the wallet, its addresses, coins and transactions, as the Litecoin data
 * gateway (app.litecoin.data.LtcDataGateway, which implements it) keeps them. The wallet sync, the wallet list and the
 * send flow reach Litecoin through it.
 */
interface WalletRepository {
    /** The Litecoin wallet. */
    val wallet: Single<Wallet>

    suspend fun getWallets(): List<LtcWallet>

    fun observeWallets(): Flow<List<LtcWallet>>

    fun observeTransactions(addressType: AddressType?): Flow<List<LtcTransaction>>

    /** The stored transaction [hash] of [wallet], for its preview screen (app.wallet.sync.fetchThird); throws when there is none. */
    suspend fun fetchLtc(hash: String, wallet: LtcWallet): LtcTransaction =
        observeTransactions(wallet.addressType).first().first { it.hash == hash }

    /** Creates the wallet of [asset] at sort position [index] with addresses of [addressType]. */
    suspend fun addToWallet(asset: Asset, index: Int, addressType: AddressType): LtcWallet

    suspend fun updateSortingItem(index: Int, wallet: LtcWallet)

    /** The current receive address. */
    suspend fun getAddress(wallet: LtcWallet): String

    /** Stores the addresses of the wallet's key chains. */
    suspend fun resolveWalletAddresses(wallet: LtcWallet)

    /** The receive (external) and change (internal) key chains of the account. */
    suspend fun getInChain(): Chain

    suspend fun getOutChain(): Chain

    suspend fun fetchUsedAddressCount(): Int

    fun getAddressesInfo(addresses: List<String>): Single<List<AddressInfo>>

    /** Fetches the spendable coins again and returns them. */
    suspend fun refreshBalances(): List<TxInput>

    suspend fun refreshFees(time: Long, addressType: AddressType)

    /** Broadcasts a transfer and returns its hash. */
    suspend fun sendLitecoinRequest(walletHash: String, fromAddress: String, toAddress: String, amount: BigDecimal): String

    /** Starts a transfer from [wallet]: the first step of the send (SendLitecoinCoroutine). */
    suspend fun createTransfer(wallet: LtcWallet): Any

    /** The signed transaction of the transfer started by [createTransfer]. */
    suspend fun buildTransaction(): TxReceipt

    /** Broadcasts the signed [rawTx] (replacing the transaction [replaceHash] when given) and returns its hash. */
    suspend fun broadcastTransaction(rawTx: String, replaceHash: String?): String

    /** Deletes the wallet and its data (logout). */
    suspend fun clear()

    // The address-by-address sync (app.wallet.litecoin.LtcSyncByAddressees and its steps) names these.

    /** The receive (external) key chain, under the sync's other name for it. */
    suspend fun loadPendingTransactions(): Chain

    /** The key chain that ReceiveAddressFetch derives the receive address from (the sync's second chain). */
    suspend fun loadWalletHistory(): Chain

    /** Stores [balance] plus [pending] as the balance of the wallet of [addressType]. */
    suspend fun estimateTransaction(balance: BigInteger, pending: BigInteger, addressType: AddressType)

    /** Stores the first unused receive and change address indexes of the wallet of [addressType]. */
    suspend fun fetchTokenPage(inIndex: Int, outIndex: Int, addressType: AddressType)

    /** Keeps [inputs] as the wallet's spendable coins. */
    fun saveTransactions(inputs: List<TxInput>, addressType: AddressType)

    /** Stores the history rows [transactions]. */
    suspend fun saveTransactions(transactions: List<TransactionDto>, addressType: AddressType?)

    /** The chain's latest block as the last addresses query gave it. */
    fun getSettings(): Single<BigInteger>
}
