package app.transaction4

import app.asset4.Asset
import common.Optional
import crypto.curve.PrivateKey2
import kotlinx.coroutines.flow.Flow
import java.math.BigInteger
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * The Solana wallet of the active account with its SPL tokens (implemented by
 * solana.data.SolanaDataGateway): the stored wallet, tokens and history, the account key, and the
 * proxy calls that sync and send. Kotlin form of SessionRepository.java, whose members are these.
 */
interface SessionRepository {

    fun observeWallets(): Flow<List<SolanaWallet>>

    suspend fun getWallets(): List<SolanaWallet>

    /** Stores a new empty wallet for the asset (the stored SOL asset when null) at the given sorting position. */
    suspend fun createWallet(asset: Asset?, sorting: Int): SolanaWallet

    /** The account address (Base58 public key of m/44'/501'/0'). */
    suspend fun getAddress(): String

    suspend fun getPrivateKey(): PrivateKey2

    /** The account's lamports from the proxy; zero for an address the cluster does not know. */
    suspend fun fetchAccountInfo(): AccountInfoModel

    suspend fun saveAccountInfo(accountInfo: AccountInfoModel)

    /** The account's SOL transfers from the proxy, as the wallet shows them. */
    suspend fun fetchTransactions(wallet: SolanaWallet): List<IntegerAmountTransaction>

    suspend fun saveTransactions(transactions: List<IntegerAmountTransaction>)

    fun observeTransactions(): Flow<List<IntegerAmountTransaction>>

    /**
     * The forms app.wallet.balance.WalletBalanceAggregator calls, with null for [account]: the app holds one Solana
     * account, so every stored transfer is that account's.
     */
    fun observeTransactions(account: String?): Flow<List<IntegerAmountTransaction>> = observeTransactions()

    fun observeTokenTransactions(contract: String?, account: String?): Flow<List<SolanaTokenTransaction>> =
        observeTokenTransactions(contract)

    /** Raw balances of the account's token accounts from the proxy, by mint. */
    suspend fun fetchTokenBalances(): HashMap<String, BigInteger>

    /** Stores the balances on the stored tokens; tokens missing from the map get zero. */
    suspend fun saveTokenBalances(balances: HashMap<String, BigInteger>)

    fun observeTokens(): Flow<List<SolanaToken>>

    /** Stores new tokens of the given assets (with their sorting positions) under the wallet. */
    suspend fun createTokens(assets: List<Pair<Asset, Int>>): List<SolanaToken>

    /** The token's transfers from the proxy, as the token's history shows them. */
    suspend fun fetchTokenTransactions(token: SolanaToken): List<SolanaTokenTransaction>

    /** Stores the token transfers; null stores none. */
    suspend fun saveTokenTransactions(transactions: List<SolanaTokenTransaction>?)

    /** Stored token transfers of one mint, or of all tokens when null. */
    fun observeTokenTransactions(contract: String?): Flow<List<SolanaTokenTransaction>>

    suspend fun updateLastSyncTime(time: Long)

    suspend fun updateTokenLastSyncTime(token: SolanaToken, time: Long)

    /** Lamports per signature. */
    suspend fun getFee(): BigInteger

    /** A recent blockhash to build a transaction on. */
    suspend fun getBlockhash(): String

    /** The owner's associated token account of the mint, empty when it does not exist yet. */
    suspend fun getTokenAccount(owner: String, mint: String): Optional<String>

    /** The latest blockhash, the fee and the account's info, each read on subscription (the Solana send pipelines). */
    fun networkInfo(): Single<String> = rxSingle { getBlockhash() }

    fun feeInfo(): Single<BigInteger> = rxSingle { getFee() }

    fun accountInfo(): Single<AccountInfoModel> = rxSingle { fetchAccountInfo() }

    /** Broadcasts a signed transaction (Base58) and returns its signature; throws when the cluster refuses it. */
    suspend fun sendTransaction(rawTx: String): String

    /** Logout: forgets what the gateway keeps in memory (the rows go with the credential). */
    suspend fun clear()

    /** Stores [sorting] as the wallet list's sort position of [token], or of the SOL wallet when null (the sort steps of GetAddressesUseCase). */
    suspend fun updateSorting(sorting: Int, token: SolanaToken?)

    /** The Solana chains offered to dapps, as CAIP-2 ids (mainnet), under the names the WalletConnect steps (session3) read. */
    val sessions: List<String> get() = listOf(SOLANA_MAINNET)

    suspend fun getSessions(): List<String> = sessions

    /** The Solana wallet a dapp's request is for (there is one; [chainId] is not read). */
    suspend fun awaitRequest(chainId: Long?): Optional<app.wallet10.Wallet> = Optional(getWallets().firstOrNull())

    companion object {
        const val SOLANA_MAINNET = "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"
    }

    /** Stores the wallet's row (the wallet controller's AddressResolver, Solana branch; the name is the first commit's). */
    suspend fun respondRequest(wallet: SolanaWallet)

    /** Stores the token's row (the wallet controller's AddressResolver, SPL token branch; the name is the first commit's). */
    suspend fun rejectSession(token: SolanaToken)
}
