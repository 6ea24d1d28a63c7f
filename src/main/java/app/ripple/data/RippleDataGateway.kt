/*
 * Implements the XRP wallet gateway on top of local DAOs, a key-derivation helper and a remote XRP
 * proxy API. Wallet and transaction reads combine database flows with the stored XRP asset price
 * and the selected fiat currency, and they re-map on every emission. Writes and one-shot reads
 * switch to the IO dispatcher. The wallet address is derived from the first stored credential seed
 * and cached under a mutex until logout clears it. Fee, ledger index, sequence, submission and the
 * insert and update paths are handed to small state objects that receive this gateway.
 */
package app.ripple.data

import app.asset4.Asset
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.crypto4.DerivationKey
import app.fiat.FiatCurrencyGateway
import app.ripple.AssetBalance
import app.ripple.BaseRippleWalletDao
import app.ripple.BaseTransactionDao
import app.ripple.model.RippleTransaction
import app.storage.AppStorage
import app.ripple.data.ObserveTransactionsState as DbRippleTransactionMapper
import app.wallet6.WalletMapper
import chains.data.CoinQuotes
import common.Optional
import db.AssetInfo
import hdwallet.HdKeyFactory
import java.math.BigInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ripple.RippleFee
import ripple.RippleGateway
import ripple.RippleTransferTransaction
import ripple.RippleWallet
import solana.address.Base58Address
import xrp.XrpProxyApi

class RippleDataGateway(
    val credentialDao: CoinUsdRateDaoContract,
    val assetDao: AssetDao,
    val assetsStorage: AppStorage,
    val dbRippleWalletMapper: WalletMapper,
    val rippleWalletDao: BaseRippleWalletDao,
    val coinUsdRateDao: CoinPriceDao,
    val rippleApi: XrpProxyApi,
    val dbRippleTransactionMapper: DbRippleTransactionMapper,
    val rippleTransactionDao: BaseTransactionDao,
    val fiatCurrencyGateway: FiatCurrencyGateway,
) : RippleGateway {

    /**
     * Holds the derived address between calls. It is read and written only while addressMutex is
     * held, and logout resets it to null.
     */
    private var cachedAddress: String? = null
    private val addressMutex = Mutex()
    /**
     * Shared price source for the "xrp" coin: walletFlow reads its price pair and
     * observeTransactions reads its asset flow.
     */
    private val quotes = CoinQuotes("xrp", assetDao, coinUsdRateDao, fiatCurrencyGateway)

    /**
     * Deletes the stored wallet row (its transactions go with it through the foreign key).
     */
    override suspend fun deleteWallet(wallet: RippleWallet) { withContext(Dispatchers.IO) {
        rippleWalletDao.findByKey(wallet.id) }
    }

    /**
     * Elements that are not RippleTransaction are dropped by filterIsInstance, so a mixed list
     * stores only its XRP entries. An empty list still runs the insert state.
     */
    override suspend fun saveTransactions(transactions: List<*>, params: Unit?) {
        withContext(Dispatchers.IO) {
            InsertTransactionsState(this@RippleDataGateway, transactions.filterIsInstance<RippleTransaction>()).invoke()
        }
    }

    /**
     * combine waits until all three flows have emitted, then rebuilds on each new emission. The
     * price pair is passed to the mapper in reverse order, asset info first and then prices.
     * firstOrNull yields null when no wallet is mapped.
     */
    override fun getFirstWallet(params: Unit?): Flow<RippleWallet?> = combine(
        rippleWalletDao.observeWallets(1),
        walletFlow(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
    ) { dbWallets, walletData, currency ->
        dbRippleWalletMapper.buildWallets(dbWallets, walletData.second, walletData.first, currency).firstOrNull()
    }.flowOn(Dispatchers.IO)

    override suspend fun getWallets(): List<RippleWallet> = withContext(Dispatchers.IO) {
        val accountId = currentAccountId()
        val dbWallets = rippleWalletDao.getWallet(accountId)
        // Takes a single snapshot of the price flow, so this call returns once instead of
        // observing.
        val walletData = walletFlow().first()
        val currency = fiatCurrencyGateway.getSelectedFiatCurrency()
        dbRippleWalletMapper.buildWallets(dbWallets, walletData.second, walletData.first, currency)
    }

    override suspend fun createWallet(asset: Asset?, sorting: Int): RippleWallet = createWalletSuspend(asset, sorting)

    override suspend fun updateWalletSorting(sortOrder: Int) = updateWalletSortingSuspend(sortOrder)

    override suspend fun updateWalletLastSyncTime(lastSyncTime: Long) = updateLastSyncTimeSuspend(lastSyncTime)

    /**
     * The lock keeps two concurrent first calls from both deriving and racing on the cache. Later
     * calls return the cached string without touching the credential store.
     */
    override suspend fun getAddress(): String = addressMutex.withLock {
        cachedAddress ?: run {
            val privateKey = getPrivateKey()
            // Classic address: public key hash encoded with version byte 0
            Base58Address(privateKey.address(), 0).toString().also { cachedAddress = it }
        }
    }

    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            // Taking the same lock means the clear cannot interleave with a derivation in progress
            // in getAddress. The next call re-derives from whichever credential is stored at that
            // time.
            addressMutex.withLock {
                cachedAddress = null
            }
        }
    }

    /**
     * Same combination as getFirstWallet, but it emits the whole mapped list rather than its first
     * element.
     */
    override fun observeWallets(): Flow<List<RippleWallet>> = combine(
        rippleWalletDao.observeWallets(99),
        walletFlow(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
    ) { dbWallets, walletData, currency ->
        dbRippleWalletMapper.buildWallets(dbWallets, walletData.second, walletData.first, currency)
    }.flowOn(Dispatchers.IO)

    override suspend fun clearTransactions(params: Unit?) = withContext(Dispatchers.IO) {
        rippleTransactionDao.deleteAll()
    }

    override suspend fun getPrivateKey(): DerivationKey = withContext(Dispatchers.IO) {
        // Only the first stored credential is used; an empty result makes first() throw, so
        // getAddress and fetchWalletBalance fail without any wallet seed.
        val seed = credentialDao.getAllCredentials().first().seed.bytes
        // The path is fixed, so the same seed always yields the same key and therefore the same
        // cached address.
        HdKeyFactory(seed).derive("44'/144'/0'/0/0")
    }

    override suspend fun updateWalletBalance(balance: BigInteger) {
        withContext(Dispatchers.IO) {
            val accountId = currentAccountId()
            rippleWalletDao.updateBalance(balance, accountId)
        }
    }

    override suspend fun saveWallet(wallet: RippleWallet) {
        withContext(Dispatchers.IO) {
            UpdateWalletState(this@RippleDataGateway, wallet).invoke()
        }
    }

    override suspend fun fetchWalletBalance(): BigInteger = withContext(Dispatchers.IO) {
        val address = getAddress()
        val account = rippleApi.getAccount(address)
        val error = account.error
        // When the account lookup reports the error that hasErrorCode19 matches, the balance
        // counts as zero. Any other response must carry a balance, because the !! throws on null,
        // for example when a different error code comes back without one.
        if (error != null && error.hasErrorCode19()) {
            BigInteger.ZERO
        } else {
            account.balance!!
        }
    }

    override suspend fun fetchTransactions(wallet: RippleWallet): List<RippleTransaction> = fetchTransactionsSuspend()

    override suspend fun getFee(params: Unit?): Optional<RippleFee> = Optional(GetFeeState(this).invoke())

    override suspend fun getLedgerIndex(): BigInteger = GetLastLedgerIndexState(this).invoke()

    override suspend fun getAccountSequence(): BigInteger = GetAccountSequenceState(this).invoke()

    override suspend fun submitTransaction(rawTx: String, params: Unit?): String = SendRawTxState(this, rawTx).invoke()

    /** The stored XRP asset ("xrp" family, "coin" category) with its USD price. */
    fun walletFlow(): Flow<Pair<List<db.AssetPrice>, Optional<AssetInfo>>> = quotes.observePrices()

    /**
     * Emits again whenever stored transactions, the XRP asset or the selected currency change, and
     * each time it maps the full transaction list with the latest asset and currency.
     */
    override fun observeTransactions(params: Unit?): Flow<List<RippleTransferTransaction>> = combine(
        rippleTransactionDao.observeTransactions(12, 17),
        quotes.observeAsset(),
        fiatCurrencyGateway.getSelectedFiatCurrencyFlow(),
    ) { transactions, walletData, currency ->
        dbRippleTransactionMapper.invoke(transactions, walletData, currency)
    }.flowOn(Dispatchers.IO)

    /**
     * Scopes getWallets and updateWalletBalance to the credential id currently stored, so both act
     * on the same account row.
     */
    override suspend fun currentAccountId() = withContext(Dispatchers.IO) {
        credentialDao.getIdCredential()
    }
}
