package app.ripple.data

import app.asset4.Asset
import app.asset4.CoinType
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.crypto4.DerivationKey
import app.di2.CryptoUtils
import app.fiat.FiatCurrencyGateway
import app.hdkey.HdKeyDeriver
import app.meta.PresetRepository
import app.ripple.BaseRippleWalletDao
import app.ripple.BaseTransactionDao
import app.server.RippleServer
import app.shimmer.CollectionUtils
import app.storage.AppStorage
import app.wallet6.DbRippleTransactionMapper
import app.wallet6.WalletMapper
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ripple.RippleGateway
import ripple.RippleWallet
import solana.address.Base58Address
import xrp.XrpProxyApi

/**
 * Implements RippleGateway over local DAOs and the XRP proxy API, moving all storage and network
 * work onto Dispatchers.IO.
 */
class RippleDataGateway(
    private val keyStore: CoinUsdRateDaoContract,
    private val walletSource: AssetDao,
    private val accountStore: AppStorage,
    private val walletMapper: WalletMapper,
    private val balanceService: BaseRippleWalletDao,
    private val networkSource: CoinPriceDao,
    private val accountInfoSource: XrpProxyApi,
    private val transactionRepository: RippleServer,
    private val walletConverter: DbRippleTransactionMapper,
    private val priceSource: BaseTransactionDao,
    private val signerSource: FiatCurrencyGateway,
) : RippleGateway {

    private var cachedAddress: String? = null
    private val addressMutex = Mutex()

    override suspend fun sync() = withContext(Dispatchers.IO) {
        keyStore.syncAccounts(CoinType.RIPPLE)
    }

    /**
     * The given wallet is ignored; all wallets of the active account are deleted.
     */
    override suspend fun deleteWallet(wallet: RippleWallet) = withContext(Dispatchers.IO) {
        balanceService.deleteWallets(keyStore.getActiveAccountId())
    }

    override suspend fun saveTransactions(transactions: List<*>, params: Unit) {
        withContext(Dispatchers.IO) {
            priceSource.insertAll(transactions)
        }
    }

    override suspend fun loadAccount() = withContext(Dispatchers.IO) {
        accountStore.getAccount()
    }

    /**
     * Same pipeline as observeWallets but with a limit of 1, keeping only the first mapped wallet
     * or null when none exist.
     */
    override fun getFirstWallet(params: Unit): Flow<RippleWallet?> = combine(
        balanceService.observeWallets(1),
        walletFlow(),
        signerSource.observeSelectedCurrency(),
    ) { dbWallets, walletData, currency ->
        val assets = walletData.first.data?.let { CollectionUtils.toList(it) } ?: emptyList()
        walletMapper.map(dbWallets, walletData.second, assets, currency).firstOrNull()
    }.flowOn(Dispatchers.IO)

    override suspend fun getWallets(): List<RippleWallet> = withContext(Dispatchers.IO) {
        val accountId = keyStore.getActiveAccountId()
        val dbWallets = balanceService.getWallets(accountId)
        // Takes a single snapshot of the wallet-data flow; first() suspends until it emits once.
        val walletData = walletFlow().first()
        val assets = walletData.first.data?.let { CollectionUtils.toList(it) } ?: emptyList()
        val currency = signerSource.getSelectedCurrency()
        walletMapper.map(dbWallets, walletData.second, assets, currency)
    }

    override suspend fun findTransaction(hash: String, params: Unit) = withContext(Dispatchers.IO) {
        priceSource.getTransaction(hash)
    }

    /**
     * The derived address is cached for the gateway's lifetime; the mutex keeps concurrent first
     * calls from deriving twice and keeps logout from racing a write. A cached value is returned
     * without touching the key store again.
     */
    override suspend fun getAddress(): String = addressMutex.withLock {
        cachedAddress ?: run {
            val privateKey = getPrivateKey()
            val publicKey = privateKey.publicKey.toBytes()
            val hash = CryptoUtils.hash20(publicKey)
            // Classic address: public key hash encoded with version byte 0
            Base58Address(hash, 0).toString().also { cachedAddress = it }
        }
    }

    /**
     * Clears the cached address under the same mutex as getAddress, so the next call re-derives it
     * from the key store's first mnemonic.
     */
    override suspend fun logout() {
        withContext(Dispatchers.IO) {
            addressMutex.withLock {
                cachedAddress = null
            }
        }
    }

    override fun observeWallets(): Flow<List<RippleWallet>> = combine(
        balanceService.observeWallets(99),
        walletFlow(),
        signerSource.observeSelectedCurrency(),
    ) { dbWallets, walletData, currency ->
        val assets = walletData.first.data?.let { CollectionUtils.toList(it) } ?: emptyList()
        walletMapper.map(dbWallets, walletData.second, assets, currency)
    }.flowOn(Dispatchers.IO)

    override suspend fun clearTransactions(params: Unit) = withContext(Dispatchers.IO) {
        priceSource.deleteAll()
    }

    override suspend fun getPrivateKey(): DerivationKey = withContext(Dispatchers.IO) {
        // Only the first stored mnemonic is used; an empty result makes first() throw, so
        // getAddress and fetchWalletBalance fail without any mnemonic.
        val mnemonic = keyStore.getMnemonics().first()
        // BIP-44 path with coin type 144, first account, external chain, index 0; every address
        // here comes from this single key.
        HdKeyDeriver(mnemonic.secret.second).derive("44'/144'/0'/0/0")
    }

    override suspend fun updateWalletBalance(balance: BigInteger) {
        withContext(Dispatchers.IO) {
            val accountId = keyStore.getActiveAccountId()
            balanceService.updateBalance(balance, accountId)
        }
    }

    override suspend fun saveWallet(wallet: RippleWallet) {
        withContext(Dispatchers.IO) {
            balanceService.insert(wallet)
        }
    }

    override suspend fun fetchWalletBalance(): BigInteger = withContext(Dispatchers.IO) {
        // getAddress takes the mutex itself, so this call must not run while the caller already
        // holds addressMutex, or it would deadlock.
        val address = getAddress()
        val account = accountInfoSource.getAccountInfo(address)
        val error = account.error
        // An unfunded XRP account is reported as not found rather than as a zero balance, so that
        // case maps to zero; any other error falls through to the non-null assertion and throws.
        if (error != null && error.isAccountNotFound) {
            BigInteger.ZERO
        } else {
            account.balance!!
        }
    }

    fun walletFlow() = PresetRepository.observeWalletData(walletSource, networkSource, CoinType.RIPPLE)

    override fun observeTransactions(params: Unit) = combine(
        priceSource.observeTransactions(12, 17),
        walletFlow(),
        signerSource.observeSelectedCurrency(),
    ) { transactions, walletData, currency ->
        walletConverter.map(transactions, walletData.second, currency)
    }.flowOn(Dispatchers.IO)

    override suspend fun setActiveWallet(walletId: Long, params: Unit) {
        withContext(Dispatchers.IO) {
            keyStore.setActiveWallet(walletId)
        }
    }

    override suspend fun loadTransactions(asset: Asset, page: Int, params: Unit) = withContext(Dispatchers.IO) {
        priceSource.getTransactions(asset, page)
    }

    override suspend fun currentAccountId() = withContext(Dispatchers.IO) {
        keyStore.getActiveAccountId()
    }

    override suspend fun loadPage(pageNumber: Int, params: Unit) {
        withContext(Dispatchers.IO) {
            priceSource.loadPage(pageNumber)
        }
    }

}
