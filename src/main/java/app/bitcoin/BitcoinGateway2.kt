package app.bitcoin

import app.asset4.Asset
import address.AddressType
import address.BalanceFilter
import address.TxInput
import app.transaction.TransactionDto
import app.transaction.TransactionType
import hdwallet.Chain
import kotlinx.coroutines.flow.Flow
import common.Optional
import kotlinx.coroutines.flow.map
import tron.model.Fee
import wallet.bitcoin2.BtcWallet
import wallet.bitcoin2.TransactionDetails
import java.math.BigInteger

/**
 * The Bitcoin wallet gateway the wallet hub and the send flow use: the wallets of the two address
 * types (legacy P2PKH and native segwit P2WPKH), their sync against the node proxy, their keys and
 * addresses, unspent outputs, fees and broadcast.
 */
interface BitcoinGateway2 {
    /** The stored Bitcoin wallets; emits again when one changes. */
    fun observeWallets(): Flow<List<BtcWallet>>

    suspend fun getWallets(): List<BtcWallet>

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun fetchAddresses(): List<BtcWallet> = getWallets()

    fun observeByAddressType(addressType: AddressType): Flow<Optional<BtcWallet>> =
        observeWallets().map { wallets -> Optional(wallets.firstOrNull { it.addressType == addressType }) }

    /** Stores a new wallet row (and its wallets-table entry). */
    suspend fun addToWallet(wallet: BtcWallet)

    /** Makes and stores the wallet of [asset] with addresses of [addressType] at sort position [index]. */
    suspend fun addToWallet(asset: Asset, index: Int, addressType: AddressType): BtcWallet

    suspend fun updateSorting(index: Int, addressType: AddressType)

    /** Forgets the balances and history of every Bitcoin wallet (logout). */
    suspend fun clear()

    /** Reads balance, unspent outputs and history of the wallet from the node and stores them. */
    suspend fun syncWallet(wallet: BtcWallet)

    /** The stored history of the address type (every type when null), newest first, priced in the selected fiat. */
    fun observeTransactions(addressType: AddressType?): Flow<List<TransactionDetails>>

    /** Account key of the address type (44'/0'/0' or 84'/0'/0') from the stored seed. */
    suspend fun fetchPrimaryChain(addressType: AddressType): Chain

    /** Receive branch (external, .../0) of the address type's account: the chain its receive addresses are children of. */
    suspend fun fetchReceiveChain(addressType: AddressType): Chain

    /** Change branch (internal, .../1) of the address type's account. */
    suspend fun fetchChangeChain(addressType: AddressType): Chain

    /** The receive branch under the name the first commit's currency3.PerAddressSyncExtractUtxoStep reads it by. */
    suspend fun getInputChain(addressType: AddressType): Chain = fetchReceiveChain(addressType)

    /** The change branch under the name the first commit's currency3.PerAddressSyncExtractUtxoStep reads it by. */
    suspend fun getOutputChain(addressType: AddressType): Chain = fetchChangeChain(addressType)

    /** The addresses of the address type used so far (the wallet row's larger used index; 0 before the first sync). */
    suspend fun fetchUsedAddressCount(addressType: AddressType): Int

    /** The node's unconfirmed transactions of the address type: (sends, receives). */
    suspend fun fetchPendingTransactions(addressType: AddressType): Pair<List<TransactionDto>, List<TransactionDto>>

    /** Receive address [index] of the address type (external branch 0). */
    suspend fun getReceiveAddress(addressType: AddressType, index: Int): String

    /** [getReceiveAddress] under the name app.wallet.balance's generateAddressCoroutine calls. */
    suspend fun generateAddress(addressType: AddressType, index: Int): String = getReceiveAddress(addressType, index)

    /** Change address [index] of the address type (internal branch 1). */
    suspend fun getChangeAddress(addressType: AddressType, index: Int): String

    /** Unspent outputs of the address type with their signing keys, largest first. */
    suspend fun getUtxos(addressType: AddressType, filter: BalanceFilter): List<TxInput>

    /** The unspent outputs under the name the send-all fee reads them by (app.wallet.sync.calculateSendAllTxFee). */
    suspend fun fetchUnspent(addressType: AddressType, filter: BalanceFilter): List<TxInput> = getUtxos(addressType, filter)

    suspend fun getFeeRates(): List<Fee>

    /** Broadcasts a signed raw transaction (hex); returns its id. [replaceHash]: the transaction it replaces. */
    suspend fun sendTransaction(rawTx: String, replaceHash: String?): String

    /** The same as sendTransaction (app.gateway.BitcoinWalletRepository broadcasts the paper wallet's transaction by it). */
    suspend fun broadcastTransaction(rawTx: String, replaceHash: String?): String = sendTransaction(rawTx, replaceHash)

    suspend fun insertTransactions(transactions: List<TransactionDto>)

    /** Unspent outputs of the wallet's extended key, as the node answers them (syncByXpub's first step). */
    suspend fun fetchUtxos(wallet: BtcWallet): List<TxInput>

    /** Keeps [utxos] as the address type's spendable outputs for the send flow. */
    suspend fun saveUtxos(utxos: List<TxInput>, addressType: AddressType)

    /** The history of the wallet's extended key, each entry with its block height and signed value. */
    suspend fun fetchAddressTransactions(wallet: BtcWallet): List<AddressTransaction>

    /** Stores the history entries of the address type. */
    suspend fun saveAddressTransactions(txs: List<AddressTransaction>, addressType: AddressType)

    /** Stores the wallet's balance: confirmed and pending (unconfirmed) amounts. */
    suspend fun updateBalance(confirmed: BigInteger, pending: BigInteger, wallet: BtcWallet)

    /** Stores the time of the address type's last sync. */
    suspend fun updateLastSyncTime(time: Long, addressType: AddressType)

    /** [updateLastSyncTime] under the name the Bitcoin sync's last step calls (app.wallet.sync.WalletActionMapper kind 0). */
    suspend fun saveLastSyncTime(time: Long, addressType: AddressType) = updateLastSyncTime(time, addressType)

    /** Stores the wallet's row (the wallet controller's AddressResolver, Bitcoin branch). */
    suspend fun resolveWalletAddresses(wallet: BtcWallet) = addToWallet(wallet)

    /** [insertTransactions] under the name the per-address sync (app.wallet.sync.SyncAddressesCoroutine) calls; each row holds its address type. */
    suspend fun saveTransactions(transactions: List<TransactionDto>, addressType: AddressType?) = insertTransactions(transactions)

    /** [updateBalance] under the name the per-address sync calls. */
    suspend fun saveBalance(confirmed: BigInteger, pending: BigInteger, wallet: BtcWallet) = updateBalance(confirmed, pending, wallet)

    /** Stores the next unused address index of the receive ([inIndex]) and change ([outIndex]) chains. */
    suspend fun saveAddressIndexes(addressType: AddressType, inIndex: Int, outIndex: Int)

    /** Drops the stored rows of [hashes] of the address type that are still of [type] (pending rows the sync no longer lists so). */
    suspend fun updateTransactionTypes(hashes: List<String>, addressType: AddressType, type: TransactionType)
}
