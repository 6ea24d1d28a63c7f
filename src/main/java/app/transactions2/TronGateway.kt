package app.transactions2

import app.alerts2.Fee
import app.asset4.Asset
import app.crypto3.BlockRef
import app.crypto4.DerivationKey
import app.wallet.model.PendingTransaction
import common.Optional
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.math.BigInteger
import tron.domain.AccountInfo

/**
 * The Tron wallet of the active account with its TRC-20 tokens: the stored wallet, tokens and
 * history, the account address, and the sync that refreshes them from the Tron proxy.
 */
interface TronGateway {

    fun observeWallets(): Flow<List<TronWallet>>

    fun observeWallet(): Flow<Optional<TronWallet>>

    suspend fun getWallets(): List<TronWallet>

    suspend fun getWallet(): Optional<TronWallet>

    /** Stores a new empty wallet for the asset (the stored TRX asset when null) at the given sorting position. */
    suspend fun createWallet(asset: Asset?, sorting: Int): TronWallet

    suspend fun saveWallet(wallet: TronWallet)

    suspend fun saveSyncTime(time: Long)

    suspend fun getAddress(): String

    fun observeTokens(): Flow<List<Trc20Token>>

    fun observeToken(contract: String): Flow<Optional<Trc20Token>>

    suspend fun getTokens(): List<Trc20Token>

    suspend fun getToken(contract: String): Optional<Trc20Token>

    suspend fun saveToken(token: Trc20Token)

    suspend fun saveTokens(tokens: List<Trc20Token>)

    /** Stores new tokens of the given assets (with their sorting positions) under the wallet. */
    suspend fun createTokens(assets: List<Pair<Asset, Int>>): List<Trc20Token>

    suspend fun saveTokenIndex(index: Int, contract: String)

    suspend fun saveTokenSyncTime(token: Trc20Token, time: Long)

    fun observeTransactions(): Flow<List<TronTransaction>>

    fun observeTokenTransactions(): Flow<List<Trc20TokenTransaction>>

    fun observeTokenTransactions(contract: String?): Flow<List<Trc20TokenTransaction>>

    suspend fun saveTransactions(transactions: List<*>)

    /** Stores a sent, not yet confirmed transaction of the given address. */
    suspend fun saveTransaction(transaction: PendingTransaction, address: String)

    /** A transaction's fee (TRX, fiat, its raw sum) from the proxy's details of [hash]; empty without the stored TRX asset. */
    suspend fun getTransaction(hash: String): Optional<TrcTxFeeModel>

    /** Stores [fee]'s raw sum as the fee of the stored TRC-20 transfer [hash], which is then marked updated. */
    suspend fun saveTransaction(fee: TrcTxFeeModel, hash: String)

    /** Balance, resources and token balances of the account from the proxy. */
    suspend fun fetchAccount(): AccountInfo

    /** Stores the balances and resources of [account] on the wallet and its tokens. */
    suspend fun saveAccount(account: AccountInfo)

    /** The account's transfers (TRX and tokens) from the proxy, all pages. */
    suspend fun fetchTransactions(): List<TransactionItem>

    /** The account key (BIP44 m/44'/195'/0'/0/0) that signs transactions. */
    suspend fun getEcKey(): DerivationKey

    /** The latest block, which a transaction references and expires from. */
    suspend fun getBlockInfo(): BlockRef

    /** The fee quote of a TRX transfer (its bandwidth at the network's price); empty without a stored TRX wallet. */
    suspend fun getFee(): Optional<Fee.TronFee>

    /** Broadcasts a signed transaction (hex) and returns its id; throws when the network refuses it. */
    suspend fun broadcastTransaction(rawTx: String): String

    /** Moves the TRX wallet to the given place of the wallet list. */
    suspend fun updateSortingPosition(sorting: Int)

    /** Forgets the account's key and address (logout); the rows go with the credential. */
    suspend fun clear()

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls.
    suspend fun loadTronWallet(): Optional<TronWallet> = getWallet()

    suspend fun loadWallets(): List<TronWallet> = getWallets()

    suspend fun findTronWallet(contract: String): Optional<Trc20Token> = getToken(contract)

    fun observeTronTokens(contract: String): Flow<Optional<Trc20Token>> = observeToken(contract)

    object Defaults {
        /** Incoming TRC-20 transfers worth less than this (in the selected fiat currency) are hidden while the wallet's
         * anti-spam is on; the code gives no figure, so one unit of the currency. */
        @JvmField
        val minimum: BigDecimal = BigDecimal.ONE
    }

    /** Stores the wallet (the wallet controller's AddressResolver, Tron branch). */
    suspend fun resolveWalletAddresses(wallet: TronWallet) = saveWallet(wallet)

    /** Stores the token (the wallet controller's AddressResolver, TRC-20 branch). */
    suspend fun resolveTokenAddresses(token: Trc20Token) = saveToken(token)
}
