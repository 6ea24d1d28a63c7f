package app.ton.data

import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.fiat.FiatCurrencyGateway
import app.model.ton.TonProxyApi
import app.ripple.util.DecimalParser
import app.ton.data.fetchTransactions as fetchTransactionPages
import app.ton2.TonToken
import app.ton2.TonTransaction
import app.ton2.TonWallet
import app.transaction.TransactionType
import app.transaction.model.TransactionDataModel
import app.wallet.model4.AssetBalance
import app.wallet.model4.BalanceMapper
import app.wallet.model4.TransactionRecord
import app.wallet.model4.WalletDao
import app.wallet.model4.WalletDaoBase
import chains.data.CoinQuotes
import chains.data.slip10Ed25519
import common.Optional
import crypto.curve.PrivateKey2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import storage.AppStorage
import wallet.assets.TonTokenDao
import wallet.assets.WalletAssetMapper
import wallet.data2.WalletDataSource
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Implements the TON gateway over the local DAOs (ton_wallets with its wallets row, ton_transactions)
 * and the TON proxy API (jettons: ton_tokens as [fiatRates]), moving storage and network work onto Dispatchers.IO. The account key is the
 * SLIP-0010 Ed25519 key m/44'/607'/0' of the first stored credential's seed; the account is that key's
 * wallet v4R2 contract (subwallet 698983191), shown in its bounceable URL-safe form.
 */
class TonDataGateway(
    val credentialDao: CoinUsdRateDaoContract,
    val walletStore: WalletDao,
    val transactionStore: WalletDaoBase,
    val assetDao: AssetDao,
    val coinUsdRateDao: CoinPriceDao,
    val dbAssetMapper: AppStorage,
    val balanceService: TonProxyApi,
    val fiatCurrencyGateway: FiatCurrencyGateway,
    val fiatRates: TonTokenDao,
) : WalletDataSource {
    /**
     * The first commit's constructor (app.ton.TonWalletProvider passes its providers' products by these names): the
     * row and response mappers it also took are the ones this gateway applies inline, so they are not kept.
     */
    constructor(
        credentialDao: CoinUsdRateDaoContract,
        assetDao: AssetDao,
        assetsMapper: AppStorage,
        tonWalletDao: WalletDao,
        dbTonWalletMapper: BalanceMapper,
        transactionsResponseMapper: app.model.ton.TonTxApi,
        tonApi: TonProxyApi,
        dbTonTransactionMapper: app.wallet.model4.WalletTxStore,
        tonTransactionDao: WalletDaoBase,
        fiatCurrencyGateway: FiatCurrencyGateway,
        coinUsdRateDao: CoinPriceDao,
        dbTonTokenMapper: WalletAssetMapper,
        tonTokenDao: TonTokenDao,
    ) : this(credentialDao, tonWalletDao, tonTransactionDao, assetDao, coinUsdRateDao, assetsMapper, tonApi, fiatCurrencyGateway, tonTokenDao)

    private val quotes = CoinQuotes("ton", assetDao, coinUsdRateDao, fiatCurrencyGateway)
    private val keyMutex = Mutex()
    private var cachedKey: PrivateKey2? = null
    private var cachedAddress: String? = null

    /** The account key, derived once. */
    override suspend fun getPrivateKey(): PrivateKey2 = keyMutex.withLock {
        cachedKey ?: withContext(Dispatchers.IO) {
            PrivateKey2.fromBytes(slip10Ed25519(credentialDao.getAllCredentials().first().seed.bytes, 44, 607, 0))
        }.also { cachedKey = it }
    }

    override suspend fun getAddress(): String = cachedAddress ?: run {
        val key = getPrivateKey()
        val hash = WalletCrypto.stateInitHash(WalletCrypto.Data(0, 698983191, key.publicKey.bytes))
        AddressEncoder(0, hash).encode(bounceable = true, urlSafe = true).also { keyMutex.withLock { if (cachedKey === key) cachedAddress = it } }
    }

    /** The credential store under the name the TON history's insert reads it by (app.ton.data.insertTransactions). */
    val tonWallet: CoinUsdRateDaoContract get() = credentialDao

    /** The transaction table under the name the TON history's insert writes it by. */
    val keyStore: WalletDaoBase get() = transactionStore

    /** This account's address in the form the history compares against (bounceable, URL-safe). */
    suspend fun formatAddress(): String = getAddress()

    override suspend fun estimateFee(tx: app.ton2.EstimateFeeTxData): java.math.BigDecimal = EstimateFeeJob(this, tx).execute()

    /** An account the network does not know yet has no balance: zero. */
    override suspend fun getNonce(): BigInteger = withContext(Dispatchers.IO) {
        balanceService.getBalance(getAddress()).result?.balance?.let(DecimalParser::parseBigInteger) ?: BigInteger.ZERO
    }

    override suspend fun getBalance(value: BigInteger) {
        withContext(Dispatchers.IO) { walletStore.updateBalance(value, credentialDao.getIdCredential()) }
    }

    override suspend fun fetchTransactions(wallet: TonWallet): List<TransactionDataModel> =
        withContext(Dispatchers.IO) { fetchTransactionPages(wallet) }

    /** Stores fetched transfers (the synced history replaces the pending ones), sent or received by this account. */
    override suspend fun saveTransactions(transactions: List<TransactionDataModel>) {
        withContext(Dispatchers.IO) {
            val id = credentialDao.getIdCredential()
            val address = getAddress()
            transactionStore.replaceAll(ArrayList(transactions.map { tx ->
                val type = if (tx.addressFrom == address) TransactionType.SEND else TransactionType.RECEIVE
                TransactionRecord(id, tx.hash, tx.amount ?: BigInteger.ZERO, tx.timestamp, tx.addressFrom, tx.addressTo,
                    tx.fee ?: BigInteger.ZERO, tx.isConfirmed, type.code, tx.walletId)
            }))
        }
    }

    override suspend fun sendTransaction(rawTx: String, params: Unit?): String =
        withContext(Dispatchers.IO) { SendRawTxAction(this@TonDataGateway, rawTx).execute()!! }

    override suspend fun updateFees(time: Long, params: Unit?) {
        withContext(Dispatchers.IO) { UpdateWalletSyncAction(this@TonDataGateway, time).execute() }
    }

    override suspend fun updateAccount(token: TonToken): BigInteger =
        withContext(Dispatchers.IO) { FetchTokenBalanceJob(this@TonDataGateway, token).execute() }

    override suspend fun signTransaction(value: BigInteger, token: TonToken) {
        withContext(Dispatchers.IO) { SaveTokenBalanceAction(this@TonDataGateway, token, value).execute() }
    }

    override suspend fun updateSyncTime(token: TonToken, time: Long) {
        withContext(Dispatchers.IO) { UpdateTokenSyncAction(this@TonDataGateway, token, time).execute() }
    }

    /** The stored wallet shown with the TON asset and its price in the selected fiat. */
    fun observeWallets(): Flow<List<TonWallet>> = quotes.observe(walletStore.observeWallets(99)) { row, quote ->
        // The row's columns in query order: its third one is the sorting, its fifth the last sync time.
        TonWallet(
            availableBalance = row.balance,
            name = quote.asset.name,
            shortName = quote.asset.shortName,
            fiatName = quote.fiat.code,
            fiatSymbol = quote.fiat.symbol,
            fiatPrice = quote.fiatPrice,
            growth = quote.growth,
            decimals = quote.asset.decimals,
            sorting = row.decimals,
            lastSyncTime = row.lastUpdated,
            lightIconUrl = quote.asset.lightLogo ?: "",
            darkIconUrl = quote.asset.darkLogo ?: "",
            assetId = row.assetId,
            blockHeight = row.blockHeight,
        )
    }

    suspend fun getWallets(): List<TonWallet> = observeWallets().first()

    override suspend fun getTonWallet(): TonWallet? = getWallets().firstOrNull()

    // The lookups of wallets.WalletProvider (wallet ids) under the names it calls; a token by its contract
    // and, where [parentId] is given, the id of the wallet that holds it.
    suspend fun findTonWallet(id: String?): Optional<TonWallet> = Optional(getWallets().firstOrNull { id == null || it.id == id })

    suspend fun findTonWalletById(contract: String, parentId: String?): Optional<TonToken> =
        Optional(observeTonWallets(parentId, contract).first().firstOrNull())

    fun observeTonWallets(parentId: String?, contract: String): Flow<List<TonToken>> = observeTokens().map { tokens ->
        tokens.filter { it.contract == contract && (parentId == null || it.parentWalletId == parentId) }
    }

    /** A stored wallet row (ton_wallets joined with its asset, USD price and the selected fiat) to its wallet. */
    val walletMapper = BalanceMapper

    /** Stores [sorting] as the wallet's position in the wallet list. */
    override suspend fun updateSorting(sorting: Int, params: Unit?) = updateSortingPosition(sorting)

    suspend fun updateSortingPosition(sorting: Int) {
        withContext(Dispatchers.IO) { UpdateWalletSortingAction(this@TonDataGateway, sorting).execute() }
    }

    /**
     * The stored jettons as wallets, each priced by its asset's USD price in the selected fiat. The query's columns put the
     * token's dark logo in the row's logoUrl, its light logo in coinGeckoId and the 24-hour change in price. Each row goes through
     * the first commit's wallet.assets.WalletAssetMapper, which prices the tokens it maps by the currency it is given: here the
     * selected currency (its code as the name, as the other wallets show it) at that token's price.
     */
    fun observeTokens(): Flow<List<TonToken>> = combine(fiatRates.observeTokens(null), coinUsdRateDao.observeCoinPriceList(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow()) { rows, prices, fiat ->
        rows.map { row ->
            val tokenPrice = (prices.firstOrNull { it.id == row.tokenAssetId }?.price ?: BigDecimal.ZERO).multiply(fiat.rate)
            WalletAssetMapper.toDisplayTokens(listOf(row), fiat.copy(name = fiat.code, rate = tokenPrice)).single()
        }
    }.flowOn(Dispatchers.IO)

    /** Stores a new empty wallet for the asset (the stored TON asset when null) at the given sorting position (first-commit CreateWalletJob). */
    suspend fun createWallet(asset: Asset?, sorting: Int): TonWallet = CreateWalletJob(this, resolveWallet(asset), sorting).execute()

    /** [asset], or the stored TON coin asset when null. */
    suspend fun resolveWallet(asset: Asset?): Asset = asset ?: dbAssetMapper.toAsset(quotes.storedAsset())

    /**
     * Stores new empty jetton wallets of [entries] (asset, sorting) under the TON wallet, made first when missing (first-commit
     * CreateTokensJob; the wallet controller's TON token entry).
     */
    suspend fun saveAll(entries: List<Pair<Asset, Int>>): List<TonToken> = CreateTokensJob(this, entries).execute()

    /** The stored history, newest first, shown with the TON asset and its price in the selected fiat. */
    fun observeTransactions(): Flow<List<TonTransaction>> = combine(
        transactionStore.observeTransactions(TransactionType.SEND_PENDING.code),
        quotes.observeAsset(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
    ) { rows, asset, fiat -> observeTransactions(asset, fiat, rows) }.flowOn(Dispatchers.IO)

    override fun observeTransactions(params: Unit?): Flow<List<TonTransaction>> = observeTransactions()

    override suspend fun clear() = keyMutex.withLock {
        cachedKey = null
        cachedAddress = null
    }

    override suspend fun sendTransaction(wallet: TonWallet) {
        val credentialId = credentialDao.getIdCredential()
        withContext(Dispatchers.IO) {
            walletStore.insertWallet(
                AssetBalance(
                    position = credentialId,
                    blockHeight = wallet.blockHeight,
                    balance = wallet.availableBalance,
                    precision = wallet.sorting,
                    assetId = wallet.assetId,
                    updatedAt = wallet.lastSyncTime,
                    label = wallet.id,
                )
            )
        }
    }
}
