package app.bitcoincash

import address.AddressType
import address.TxInput
import app.asset4.Asset
import app.bch.BchFee
import app.bch.BchWallet
import hdwallet.Chain
import app.bch.BchTransaction
import kotlinx.coroutines.flow.Flow
import common.Optional
import kotlinx.coroutines.flow.first
import java.math.BigDecimal
import java.math.BigInteger
import app.transaction.TransactionDto

/**
 * The Bitcoin Cash wallet as the wallet hubs see it (implemented by
 * app.bitcoincash.gateway.BitcoinCashDataGateway).
 */
interface BitcoinCashGateway {
    /** Stores the wallet row of [wallet]. */
    suspend fun addToWallet(wallet: BchWallet)

    /** Receive branch (44'/145'/0'/0) of the account: the first key the public-keys request posts. */
    suspend fun fetchPrimaryChain(): Chain

    /** Change branch (44'/145'/0'/1) of the account. */
    suspend fun fetchChangeChain(): Chain

    /** The addresses used so far (the wallet row's larger used index; 0 before the first sync). */
    suspend fun fetchUsedAddressCount(): Int

    /** Makes and stores the wallet of the stored BCH asset with addresses of [addressType] at sort position [index]. */
    suspend fun addToWallet(asset: Asset, index: Int, addressType: AddressType): BchWallet

    /** The wallets, priced with the BCH rate in the selected fiat currency. */
    fun observeWallets(): Flow<List<BchWallet>>

    /** The stored history of the wallet of [addressType], newest first, valued in the selected fiat currency. */
    fun observeTransactions(addressType: AddressType): Flow<List<BchTransaction>>

    /** Balance, history and used address counts from the node. */
    suspend fun syncWallet(wallet: BchWallet)

    // The steps of the first-commit sync use case (app.wallet.balance.SyncBchWalletCoroutine, the root's Bitcoin Cash sync):

    /** The account's unspent outputs from the node. */
    suspend fun listUnspent(): List<TxInput>

    /** The account's history from the node (the used address counts go to the wallet row). */
    suspend fun getRawTransactions(wallet: BchWallet): List<TransactionDto>

    /** Stores [transactions] in bch_transactions. */
    suspend fun saveTransactions(transactions: List<TransactionDto>, addressType: AddressType)

    /** Keeps [utxos] as the spendable outputs (fee estimate and send). */
    suspend fun saveUtxos(utxos: List<TxInput>)

    /** Stores the wallet's balance (satoshi). */
    suspend fun saveBalance(balance: BigInteger)

    /** Stores the wallet's last sync time. */
    suspend fun saveSyncTime(time: Long, addressType: AddressType)

    /** Puts the wallet of [addressType] at position [index] of the wallet list. */
    suspend fun updateSorting(index: Int, addressType: AddressType)

    /** The next unused receive address ("bitcoincash:..."). */
    suspend fun getReceiveAddress(wallet: BchWallet): String

    /** The outputs the last sync found. */
    suspend fun getUnspentOutputs(): List<TxInput>

    // The steps of the first commit's transaction details use case (bch.BchTransactionCreator):

    /** The stored transaction with [hash] (empty when none is stored). */
    suspend fun getTransaction(hash: String): Optional<BchTransaction?>

    /** The wallet (its used address indexes and price); Bitcoin Cash wallets are P2PKH only. */
    suspend fun getWallet(addressType: AddressType): Optional<BchWallet?>

    /** The transaction with [hash] as the node's history of the account gives it. */
    suspend fun getRawTransaction(hash: String): BchRawTransaction

    /** The stored transaction [hash] of [wallet], for its preview screen (app.wallet.sync.fetchFourth); throws when there is none. */
    suspend fun fetchBch(hash: String, wallet: BchWallet): BchTransaction =
        requireNotNull(getTransaction(hash).value) { "No Bitcoin Cash transaction $hash" }

    /** The change branch (44'/145'/0'/1), whose used indexes are the wallet's inIndex. */
    suspend fun getChangeChain(): Chain = fetchChangeChain()

    /** The receive branch (44'/145'/0'/0), whose used indexes are the wallet's outIndex. */
    suspend fun getReceiveChain(): Chain = fetchPrimaryChain()

    /** Stores [transactions] (replacing the rows of the same hashes). */
    suspend fun saveTransactions(transactions: List<BchTransaction>)

    // The steps of the first-commit transfer (app.bitcoincash.fee): the change address the transfer of [wallet] pays its
    // rest to, and the coins it spends (those of the last sync).
    suspend fun createTransferTransaction(wallet: BchWallet): String

    suspend fun getTransferSteps(): List<TxInput> = getUnspentOutputs()

    /** The proxy's fee levels (satoshi per byte). */
    suspend fun getFeeRates(): List<BchFee>

    /** Broadcasts the signed transaction [rawTx] (hex) through the proxy; returns its id. */
    suspend fun sendRawTransaction(rawTx: String): String

    /** Pays [amount] BCH to [address] with [fee] satoshi of fee; returns the transaction id. */
    suspend fun sendTransaction(amount: BigDecimal, fee: Long, address: String, wallet: BchWallet): String

    /** Logout: forgets what the gateway keeps in memory (the rows go with the credential). */
    suspend fun clear()

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun getWalletByAddressType(addressType: AddressType): Optional<BchWallet> =
        Optional(observeWallets().first().firstOrNull { it.addressType == addressType })

    /** Stores the wallet's row (the wallet controller's AddressResolver, Bitcoin Cash branch). */
    suspend fun resolveWalletAddresses(wallet: BchWallet) = addToWallet(wallet)
}
