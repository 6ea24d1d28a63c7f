package solana.data

import app.asset4.Asset
import app.asset4.AssetAppearance
import app.asset4.AssetColors
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrencyGateway
import app.media.ImageUrls
import app.model.belvidor.BelviDorRequest
import app.solana.api.SolanaApi
import app.transaction.TransactionType
import app.transaction.mapping.TransactionMapper
import app.transaction4.AccountInfoModel
import app.transaction4.IntegerAmountTransaction
import app.transaction4.SessionRepository
import app.transaction4.SolanaToken
import app.transaction4.SolanaWallet
import app.wallet10.AddressType
import chains.data.CoinQuotes
import chains.data.slip10Ed25519
import chains.data.Quote
import chains.data.newWallet
import chains.data.toFiat
import common.Optional
import db.AssetInfo
import crypto.curve.PrivateKey2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import solana.BaseTransactionDao
import solana.SolanaTransactionEntity
import solana.SolanaWalletDao
import solana.TransactionDao as SolanaTokenTransactionDao
import solana.TransactionDto
import app.wallet.mapper2.TransactionEntityMapper
import app.wallet.mapper2.DbSolanaTokenMapper
import app.wallet.mapper2.DbSolanaTokenTransactionMapper
import app.wallet.mapper2.DbSolanaTransactionMapper
import app.wallet.mapper2.DbSolanaWalletMapper
import app.wallet.mapper2.FiatBalanceMapper
import app.transaction.mapping.SolanaAccountInfoMapper
import app.transaction.mapping.SolanaTokensResponseMapper
import solana.TransactionSource
import solana.SolanaTokenTransaction as TokenTransactionEntity
import app.transaction4.SolanaTokenTransaction
import kotlinx.coroutines.reactive.asFlow
import solana.WalletDao as SolanaTokenDao
import storage.AppStorage
import java.math.BigDecimal
import java.math.BigInteger
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import java.util.concurrent.atomic.AtomicLong
import com.jakewharton.rxrelay3.BehaviorRelay

/**
 * Implements the Solana gateway over the local DAOs (solana_wallets, solana_transactions,
 * solana_tokens) and the Solana proxy API, moving storage and network work onto Dispatchers.IO.
 * The account key is derived from the first stored credential's seed.
 */
class SolanaDataGateway(
    val credentialDao: CoinUsdRateDaoContract,
    val solanaWalletDao: SolanaWalletDao,
    val dbSolanaWalletMapper: DbSolanaWalletMapper,
    val assetDao: AssetDao,
    val dbAssetMapper: AppStorage,
    val solanaTransactionDao: BaseTransactionDao,
    val dbSolanaTransactionMapper: DbSolanaTransactionMapper,
    val coinUsdRateDao: CoinPriceDao,
    val solanaApi: SolanaApi,
    solanaAccountInfoMapper: SolanaAccountInfoMapper,
    val solanaTransactionsMapper: TransactionMapper,
    val dbSolanaTokenMapper: DbSolanaTokenMapper,
    val solanaTokenDao: SolanaTokenDao,
    val solanaTokensResponseMapper: SolanaTokensResponseMapper,
    val solanaTokenTransactionDao: SolanaTokenTransactionDao,
    val dbSolanaTokenTransactionMapper: DbSolanaTokenTransactionMapper,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : SessionRepository {

    /** The gateway over the Solana mapper objects themselves (the root component builds it so). */
    constructor(
        credentialDao: CoinUsdRateDaoContract, solanaWalletDao: SolanaWalletDao, assetDao: AssetDao, dbAssetMapper: AppStorage,
        solanaTransactionDao: BaseTransactionDao, coinUsdRateDao: CoinPriceDao, solanaApi: SolanaApi,
        solanaTransactionsMapper: TransactionMapper, solanaTokenDao: SolanaTokenDao,
        solanaTokenTransactionDao: SolanaTokenTransactionDao, fiatCurrencyGateway: FiatCurrencyGateway,
    ) : this(credentialDao, solanaWalletDao, FiatBalanceMapper, assetDao, dbAssetMapper, solanaTransactionDao,
        DbSolanaTransactionMapper, coinUsdRateDao, solanaApi, SolanaAccountInfoMapper, solanaTransactionsMapper,
        TransactionEntityMapper, solanaTokenDao, SolanaTokensResponseMapper, solanaTokenTransactionDao,
        DbSolanaTokenTransactionMapper, fiatCurrencyGateway)

    private var cachedKey: PrivateKey2? = null

    /** The account keys last derived from the seed (app.navigation.DispatchingFunctionAdapter kind 10 publishes them). */
    val publicKeyRelay: BehaviorRelay<Optional<crypto.curve.PublicKey2>> = BehaviorRelay.create()
    val privateKeyRelay: BehaviorRelay<Optional<keys.PrivateKeyPair>> = BehaviorRelay.create()
    private val keyMutex = Mutex()
    private val quotes = CoinQuotes("sol", assetDao, coinUsdRateDao, fiatCurrencyGateway)

    private suspend fun credentialId(): Int = credentialDao.getIdCredential()

    /**
     * The account key: SLIP-0010 Ed25519 derivation of the seed along m/44'/501'/0' (hardened
     * steps only), derived once and kept for the gateway's lifetime.
     */
    override suspend fun getPrivateKey(): PrivateKey2 = keyMutex.withLock {
        cachedKey ?: withContext(Dispatchers.IO) {
            PrivateKey2.fromBytes(slip10Ed25519(credentialDao.getAllCredentials().first().seed.bytes, 44, 501, 0))
        }.also { cachedKey = it }
    }

    override suspend fun getAddress(): String = getPrivateKey().publicKey.toBase58()

    override fun observeWallets(): Flow<List<SolanaWallet>> =
        combine(solanaWalletDao.getWallets(99), quotes.observeAsset(), fiatCurrencyGateway.getSelectedFiatCurrencyFlow()) { rows, prices, fiat ->
            listOfNotNull(ObserveWalletJob(this)(rows, prices, fiat).value as SolanaWallet?)
        }.flowOn(Dispatchers.IO)

    override suspend fun getWallets(): List<SolanaWallet> = observeWallets().first()

    /** The wallet a dapp's request is for (there is one; [chainId] is not read). */
    override suspend fun awaitRequest(chainId: Long?): Optional<SolanaWallet> = Optional(getWallets().firstOrNull())

    /** The stored wallet of [id]; the main (first) wallet when [id] is null. */
    suspend fun getWallet(id: String?): Optional<SolanaWallet> = Optional(getWallets().firstOrNull { id == null || it.id == id })

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls; a token by its contract
    // and, where [parentId] is given, the id of the wallet that holds it.
    suspend fun findSolanaWallet(id: String?): Optional<SolanaWallet> = getWallet(id)

    suspend fun findSolanaWalletById(contract: String, parentId: String?): Optional<SolanaToken> =
        Optional(observeSolanaWallets(parentId, contract).first().firstOrNull())

    fun observeSolanaWallets(parentId: String?, contract: String): Flow<List<SolanaToken>> = observeTokens().map { tokens ->
        tokens.filter { it.contractAddress == contract && (parentId == null || it.parentWalletId == parentId) }
    }

    override suspend fun createWallet(asset: Asset?, sorting: Int): SolanaWallet = CreateWalletJob(this, asset, sorting).run()

    /** The stored SOL coin's asset row; empty while none is stored. */
    suspend fun fetchAssetInfo(): Optional<AssetInfo> = Optional(assetDao.observeAll("sol", "coin").first().firstOrNull())

    override suspend fun fetchAccountInfo(): AccountInfoModel = withContext(Dispatchers.IO) { FetchAccountInfoJob(this@SolanaDataGateway).run() }

    override suspend fun saveAccountInfo(accountInfo: AccountInfoModel) {
        withContext(Dispatchers.IO) { UpdateWalletAccountInfoJob(this@SolanaDataGateway, accountInfo).run() }
    }

    override suspend fun fetchTransactions(wallet: SolanaWallet): List<IntegerAmountTransaction> =
        withContext(Dispatchers.IO) { FetchTransactionsJob(this@SolanaDataGateway, wallet).run() }

    /** The node's last transfers of this address (kept 30 s by FetchTransactionsJob) and when they were fetched. */
    val cache: BehaviorRelay<List<SolanaTransfer>> = BehaviorRelay.create()
    val lastFetchTime = AtomicLong(0)

    /** The node's transactions of [address] before the signature [before] (the latest without one). */
    suspend fun loadTransactions(address: String?, before: String?) = solanaApi.fetchTransactions(address ?: getAddress(), before.orEmpty())

    override suspend fun saveTransactions(transactions: List<IntegerAmountTransaction>) {
        withContext(Dispatchers.IO) { InsertTransactionsJob(this@SolanaDataGateway, transactions).run() }
    }

    override fun observeTransactions(): Flow<List<IntegerAmountTransaction>> =
        combine(quotes.observeAsset(), fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
            solanaTransactionDao.observeTransactions(TransactionType.SEND_PENDING.code)) { prices, fiat, rows ->
            ObserveTransactionsJob(this)(prices, fiat, rows)
        }.flowOn(Dispatchers.IO)

    /** The form app.wallet.balance.WalletBalanceAggregator calls, with null for [account]: every stored transfer is the one account's. */
    override fun observeTransactions(account: String?): Flow<List<IntegerAmountTransaction>> = observeTransactions()

    override suspend fun fetchTokenBalances(): HashMap<String, BigInteger> = withContext(Dispatchers.IO) {
        solanaTokensResponseMapper.toBalances(solanaApi.getTokens(getAddress()))
    }

    override suspend fun saveTokenBalances(balances: HashMap<String, BigInteger>) {
        withContext(Dispatchers.IO) { SaveTokenBalancesJob(this@SolanaDataGateway, balances).run() }
    }

    override fun observeTokens(): Flow<List<SolanaToken>> = solanaTokenDao.getSolanaTokens(null).map { rows ->
        rows.map { with(transactionEntityMapper) { it.toEntity() } }
    }.flowOn(Dispatchers.IO)

    /** Stored token rows to tokens (prices in USD, converted at the selected fiat's rate) and tokens to rows. */
    val transactionEntityMapper: TransactionEntityMapper get() = dbSolanaTokenMapper

    /** The stored transactions' mapper, as the transaction jobs name it. */
    val mapper: DbSolanaTransactionMapper get() = dbSolanaTransactionMapper

    /** The stored wallet's mapper, as ObserveWalletJob names it. */
    val fiatBalanceMapper: DbSolanaWalletMapper get() = dbSolanaWalletMapper

    companion object {
        private const val SOLANA_MAINNET = "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"

        /** The stored SOL coin's asset, if any (solana.data.GetWalletAssetContinuation resumes it). */
        @JvmStatic
        suspend fun getWalletAsset(gateway: SolanaDataGateway): Optional<AssetInfo> = gateway.fetchAssetInfo()
    }

    override suspend fun createTokens(assets: List<Pair<Asset, Int>>): List<SolanaToken> = CreateTokensJob(assets, this).run()

    override suspend fun fetchTokenTransactions(token: SolanaToken): List<SolanaTokenTransaction> = withContext(Dispatchers.IO) {
        val wallet = FetchTokenTransactionsJob(this@SolanaDataGateway).run().value!!
        val response = solanaApi.fetchTransactions(getAddress(), "")
        val fiat = fiatCurrencyGateway.getSelectedFiatCurrency()
        val solRate = quotes.fiatPrice()
        solanaTransactionsMapper.toTransactionModels(response, wallet)
            .filterIsInstance<SolanaTransfer.TokenTransfer>()
            .filter { it.contractAddress == token.contractAddress }
            .map { transfer ->
                val feeFiat = transfer.feeValue.toFiat(wallet.decimals, solRate)
                SolanaTokenTransaction(
                    transfer.transactionHash, token.shortName, fiat.code, transfer.amount.toFiat(token.decimals, token.fiatPrice),
                    transfer.timestamp, transfer.addressFrom, transfer.addressTo, feeFiat, transfer.fee, fiat.symbol, transfer.type,
                    token.lightIconUrl, token.darkIconUrl, token.serialize(), token.name, token.assetId, token.contractAddress, transfer.amount,
                    token.decimals, transfer.feeValue, wallet.shortName, wallet.decimals, wallet.assetId,
                )
            }
    }

    override suspend fun saveTokenTransactions(transactions: List<SolanaTokenTransaction>?) {
        withContext(Dispatchers.IO) {
            solanaTokenTransactionDao.insertTransactions(dbSolanaTokenTransactionMapper.toEntityList(credentialId(), transactions))
        }
    }

    override fun observeTokenTransactions(contract: String?): Flow<List<SolanaTokenTransaction>> =
        solanaTokenTransactionDao.getTransactions(contract).asFlow().map { rows ->
            rows.map(dbSolanaTokenTransactionMapper::toEntity)
        }.flowOn(Dispatchers.IO)

    /** The form app.wallet.balance.WalletBalanceAggregator calls, with null for [account] (one account per chain). */
    override fun observeTokenTransactions(contract: String?, account: String?): Flow<List<SolanaTokenTransaction>> =
        observeTokenTransactions(contract)

    override suspend fun updateLastSyncTime(time: Long) {
        withContext(Dispatchers.IO) { UpdateWalletLastSyncTimeJob(this@SolanaDataGateway, time).run() }
    }

    override suspend fun updateTokenLastSyncTime(token: SolanaToken, time: Long) {
        withContext(Dispatchers.IO) { UpdateTokenLastSyncTimeJob(this@SolanaDataGateway, token, time).run() }
    }

    override suspend fun getFee(): BigInteger = solanaApi.getFees().await().value ?: BigInteger.ZERO

    override suspend fun getBlockhash(): String = solanaApi.getLastBlock().map(NonNullStringMapper).await()

    override suspend fun getTokenAccount(owner: String, mint: String): Optional<String> =
        Optional(solanaApi.getTokenAccount(mint, owner).await().value)

    override suspend fun sendTransaction(rawTx: String): String =
        withContext(Dispatchers.IO) { SendRawTxJob(this@SolanaDataGateway, rawTx).run() }

    override suspend fun clear() = keyMutex.withLock { cachedKey = null }

    override suspend fun updateSorting(sorting: Int, token: SolanaToken?) = withContext(Dispatchers.IO) {
        if (token == null) UpdateWalletSortingJob(this@SolanaDataGateway, sorting).run()
        else solanaTokenDao.upsertSolanaToken(transactionEntityMapper.toEntityList(credentialId(), listOf(token.also { it.sorting = sorting })).first())
    }

    override suspend fun respondRequest(wallet: SolanaWallet) = withContext(Dispatchers.IO) {
        solanaWalletDao.addWallet(dbSolanaWalletMapper.toDbWallet(credentialId(), wallet))
    }

    override suspend fun rejectSession(token: SolanaToken) = withContext(Dispatchers.IO) {
        solanaTokenDao.upsertSolanaToken(transactionEntityMapper.toEntityList(credentialId(), listOf(token)).first())
    }

    /** The Solana chains offered to dapps, as CAIP-2 ids (mainnet; the WalletConnect steps, session3, read them). */
    override fun getSessions(): List<String> = listOf(SOLANA_MAINNET)

    /** The latest blockhash, the fee and the account's info, each read on subscription (the Solana send pipelines). */
    override fun networkInfo(): Single<String> = rxSingle { getBlockhash() }

    override fun feeInfo(): Single<BigInteger> = rxSingle { getFee() }

    override fun accountInfo(): Single<AccountInfoModel> = rxSingle { fetchAccountInfo() }

    /** [getTokenAccount] of the owner [networkId] and the mint [accountId], read on subscription. */
    override fun createPairing(networkId: String, accountId: String): Single<Optional<String>> =
        rxSingle { getTokenAccount(networkId, accountId) }

    /** The stored Solana wallets, read on subscription. */
    override fun getActiveSessions(): Single<List<SolanaWallet>> = rxSingle { getWallets() }

    /** The account's signing key, read on subscription. */
    override fun getSignStore(): Single<PrivateKey2> = rxSingle { getPrivateKey() }

    /** The proxy's account lookup as a Single (app.wallet.litecoin.MultiplexHandler kind 7 reads an address's lamports). */
    val api: AccountLookup get() = AccountLookup(solanaApi)

    class AccountLookup(private val solanaApi: SolanaApi) {
        /** The account of [address]; [config] (the node's request options) is not sent: the proxy takes the address only. */
        fun getAccount(address: String, config: Any?): io.reactivex.rxjava3.core.Single<app.solana.model.AccountResponse> =
            kotlinx.coroutines.rx3.rxSingle { solanaApi.getAccount(address) }
    }
}
