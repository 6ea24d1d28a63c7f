package renlelix.gateway

import app.wallet.sync.TxFetch
import app.xdc.XdcProxyRequestModel
import app.xdc.XdcTransactionsRequestModel
import bits.HexCodec
import app.asset4.CoinType
import db.AssetInfo
import core.model.CoinPrice
import core.preset.PresetRepository
import core.repository.AssetPriceSource
import core.repository.GasPriceStore
import core.repository.NetworkSource
import common.Optional
import crypto.hd.HdKeyFactory
import app.crypto4.DerivationKey
import fiat.PriceSource
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import numeric.HexNumbers
import org.web3j.crypto.Keys
import org.web3j.crypto.Sign
import renlelix.api.RenleLixApi
import renlelix.converter.DomainMapper
import renlelix.converter.TxMapper
import renlelix.dao.TransactionStore
import renlelix.dao.WalletStore
import renlelix.domain.RenleLixGateway
import renlelix.mapper.TransactionMapper
import renlelix.mapper.WalletMapper
import app.wallet11.XdcTransactionEntity
import renlelix.model.XdcWallet
import java.math.BigInteger

/**
 * BIP-44 path with coin type 60, the same path used for Ethereum accounts, so the derived key
 * matches an Ethereum-style account.
 */
private const val RENLELIX_DERIVATION_PATH = "44'/60'/0'/0/0"

class RenleLixDataGateway(
    private val api: RenleLixApi,
    private val walletStore: WalletStore,
    private val transactionStore: TransactionStore,
    private val gasPriceStore: GasPriceStore,
    private val priceSource: PriceSource,
    private val assetSource: AssetPriceSource,
    walletMapper: WalletMapper,
    private val mapper: TransactionMapper,
    private val internalMapper: DomainMapper,
    private val txMapper: TxMapper,
    private val networkSource: NetworkSource,
) : RenleLixGateway {

    private val mutex = Mutex()
    private var cachedAddress: String? = null

    override suspend fun getXdcWallets(): List<XdcWallet> = withContext(Dispatchers.IO) {
        val saved = walletStore.load()
        // Takes a single snapshot of price and asset info; when the flow ends without emitting,
        // both values are passed to the mapper as null.
        val balances = observeBalances().firstOrNull()
        val usd = priceSource.fetch()
        saved.map {
            internalMapper.map(
                stored = it,
                usd = usd,
                price = balances?.first?.value,
                meta = balances?.second?.value
            )
        }
    }

    override suspend fun insertWallet(wallet: XdcWallet) {
        withContext(Dispatchers.IO) {
            walletStore.insert(wallet)
        }
    }

    override suspend fun findWallet(name: String) = withContext(Dispatchers.IO) {
        walletStore.findByName(name)
    }

    override suspend fun saveWallets(list: List<XdcWallet>) {
        withContext(Dispatchers.IO) {
            walletStore.saveAll(list)
        }
    }

    override suspend fun syncWallets() {
        withContext(Dispatchers.IO) {
            walletStore.sync()
        }
    }

    override suspend fun refreshWallets() = withContext(Dispatchers.IO) {
        // Refresh does the same work as syncWallets and adds no further network fetch.
        syncWallets()
    }

    override suspend fun purgeOldTransactions(days: Int) {
        withContext(Dispatchers.IO) {
            transactionStore.deleteOlderThan(days)
        }
    }

    override suspend fun renameWallet(name: String, wallet: XdcWallet) = withContext(Dispatchers.IO) {
        walletStore.rename(name, wallet)
    }

    override suspend fun clearCachedAddress() {
        mutex.withLock {
            cachedAddress = null
        }
    }

    override suspend fun getWalletKey(): String {
        // The private key is returned hex-encoded, so it is derived again from the stored seed on
        // every call and never cached.
        return HexCodec.encode(deriveAccount().privateKey)
    }

    override suspend fun deleteWallet(wallet: XdcWallet) = withContext(Dispatchers.IO) {
        walletStore.delete(wallet.label)
    }

    override suspend fun storeGasPrice(gasPrice: BigInteger) {
        withContext(Dispatchers.IO) {
            gasPriceStore.save(gasPrice)
        }
    }

    override suspend fun storeBalance(balance: BigInteger) {
        withContext(Dispatchers.IO) {
            walletStore.updateBalance(balance)
        }
    }

    override suspend fun fetchTransactions(address: String) = withContext(Dispatchers.IO) {
        fetchAllTransactions(address)
    }

    override suspend fun fetchTransactionPage(
        address: String,
        page: Int
    ): List<TxFetch> = withContext(Dispatchers.IO) {
        // Fetches one page of up to 100 entries; the caller has to tell from the size of the
        // result whether more pages follow.
        XdcTransactionsRequestModel(
            module = "account",
            action = "txlist",
            page = page,
            address = address,
            offset = 100,
        ).let { request -> api.getTransactions(request) }
    }

    override suspend fun refreshBalance(address: String) = withContext(Dispatchers.IO) {
        api.getBalance(address)
    }

    // Requests pages of 100 transactions until a page comes back short.
    private suspend fun fetchAllTransactions(address: String): List<TxFetch> {
        val transactions = ArrayList<TxFetch>()
        var page = 0
        val request = XdcTransactionsRequestModel(
            module = "account",
            action = "txlist",
            page = 0,
            address = address,
            offset = 100,
        )
        // Pages count from 0 and each holds up to 100 entries; a full page of exactly 100 forces
        // one more request, which may come back empty, e.g. 250 transactions means pages 0, 1 and
        // 2 with sizes 100, 100 and 50.
        while (true) {
            // The template is copied with each page number rather than rebuilt, so only the page
            // field changes between requests.
            val result = api.getTransactions(request.copy(page = page))
            transactions.addAll(result)
            page++
            if (result.size < 100) break
        }
        return transactions
    }

    override fun observeWallets(): Flow<List<XdcWallet>> {
        return combine(walletStore.getAll(),
            priceSource.getFiat(),
            observeBalances()) { list, usd, price ->
            list.map {
                internalMapper.map(
                    stored = it,
                    usd = usd,
                    price = price.first.value,
                    meta = price.second.value
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    fun observeBalances(): Flow<Pair<Optional<CoinPrice>, Optional<AssetInfo>>> {
        return PresetRepository.observe(networkSource, assetSource, CoinType.XDC)
    }

    override fun getXdcWallet(): Flow<Optional<XdcWallet>> {
        return combine(walletStore.getActive(),
            priceSource.getSelectedFiat(),
            observeBalances()) { list, usd, price ->
            list.map { internalMapper.map(it, usd, price.first.value, price.second.value) }.let {
                // Only the first active wallet is exposed, and an empty list yields an empty
                // Optional rather than an error.
                Optional(it.firstOrNull())
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun getXdcTransactions(): Flow<List<XdcTransactionEntity>> {
        return combine(transactionStore.getAll(), observeBalances(), priceSource.getSelectedFiat()) { transactions, price, usd ->
            transactions.map { txMapper.map(it, usd, price.first.value, price.second.value) }
        }.flowOn(Dispatchers.IO)
    }

    override fun getGasPrice() = api
        .proxy(XdcProxyRequestModel(action = "eth_gasPrice"))
        .map { response -> response.result }
        .observeOn(Schedulers.io())

    suspend fun deriveAccount(): DerivationKey {
        // Takes the seed from the first stored entry; first() throws if the store is empty, so an
        // account must exist before any key or address is asked for.
        val seed = gasPriceStore.getAll().first().wallet.second
        return HdKeyFactory(seed)
            .derive(RENLELIX_DERIVATION_PATH)
    }

    override suspend fun getXdcAddress(): String {
        // The lock keeps concurrent callers from deriving the key twice and keeps a
        // clearCachedAddress call from interleaving with the check and assignment.
        return mutex.withLock {
            if (cachedAddress == null) {
                val key = deriveAccount()
                // The address is the hex account hash of the public key derived from the private
                // key, with "xdc" prefixed in place of the usual "0x" form; it is cached until
                // clearCachedAddress resets it.
                cachedAddress = "xdc" + Keys.getAddress(
                    Sign.publicKeyFromPrivate(HexNumbers.toBigInteger(HexCodec.encode(key.privateKey)))
                )
            }
            // Only ever non-null here, because the block above assigns it under the same lock
            // whenever it was null.
            cachedAddress!!
        }
    }
}
