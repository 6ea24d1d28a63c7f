package renlelix.gateway

import app.bitcoin.pricedWallets
import app.coin.CoinUtils
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.errors.ApiException
import app.fiat.FiatCurrencyGateway
import app.mappers.XdcWalletMapper
import app.renlelix.transfer.PrivateKeyToAddress
import app.wallet11.XdcTransactionEntity
import app.wallet11.XdcWallet
import app.xdc.XdcProxyRequestModel
import app.xdc.XdcTransactionsRequestModel
import app.xdc.XdcTransactionsResponseModel as TxFetch
import bits.HexCodec
import app.crypto4.DerivationKey
import hdwallet.Chain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.Sign
import org.web3j.crypto.TransactionEncoder
import org.web3j.utils.Numeric
import renlelix.api.RenleLixApi
import renlelix.dao.TransactionStore
import renlelix.dao.WalletStore
import renlelix.domain.RenleLixGateway
import renlelix.gateway.sendRawTransaction as sendRawTransactionStep
import java.math.BigDecimal
import java.math.BigInteger

/**
 * BIP-44 path with coin type 60, the same path used for Ethereum accounts, so the derived key
 * matches an Ethereum-style account.
 */
private const val RENLELIX_DERIVATION_PATH = "44'/60'/0'/0/0"

/** EIP-155 chain id of the XDC network. */
private const val XDC_CHAIN_ID = 50L

/** Gas of a plain value transfer. */
private val TRANSFER_GAS_LIMIT: BigInteger = BigInteger.valueOf(21_000)

/**
 * The XDC gateway: the wallet row in xdc_wallets ([walletStore]), its history in xdc_transactions
 * ([transactionStore]), the account key derived from the stored seed, and the backend's XDC proxy ([api]:
 * JSON-RPC balance, nonce, gas price, broadcast; the explorer's paged account history).
 * The per-step work is in this package (XdcBalanceFetch, BlockNumberFetch, NonceFetch, XdcTransactionsFetch, updateXdcBalance,
 * updateXdcBlockHeight, updateXdcLastSyncTime, saveXdcTransactions, updateSortingOrder, sendRawTransaction). [gasPriceSource] is
 * the credentials store (the steps read the credential id from it).
 */
class RenleLixDataGateway(
    val api: RenleLixApi,
    val walletStore: WalletStore,
    val transactionStore: TransactionStore,
    val gasPriceSource: CoinUsdRateDaoContract,
    private val priceSource: CoinPriceDao,
    private val fiatSource: FiatCurrencyGateway,
) : RenleLixGateway {

    private val mutex = Mutex()
    private var cachedAddress: String? = null

    override suspend fun insertWallet(wallet: XdcWallet) {
        val row = XdcWalletMapper.map(wallet.copy(address = getXdcAddress()), gasPriceSource.getIdCredential())
        withContext(Dispatchers.IO) {
            walletStore.insertXdcWallet(row)
        }
    }

    /** The wallet controller's XDC entry: a new wallet of [assetId] at sort position [index] (first-commit insertRenleLixWallet). */
    override suspend fun addWithKeyStore(assetId: String, index: Int): XdcWallet = insertRenleLixWallet(index, assetId)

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

    override suspend fun storeBalance(balance: BigInteger) {
        updateXdcBalance(balance)
    }

    override suspend fun refreshBalance(address: String) = XdcBalanceFetch(rpcAddress(address), this)()

    // The sync (app/wallet/sync SyncWalletCoroutine) runs these steps: block height, history, balance, sync time.
    override suspend fun getTotalSupply(): BigInteger = BlockNumberFetch(this)()

    override suspend fun verifyAmount(blockHeight: BigInteger) = updateXdcBlockHeight(blockHeight)

    override suspend fun fetchTransactions(wallet: XdcWallet): List<XdcTransactionEntity> = XdcTransactionsFetch(this, wallet)()

    override suspend fun storeTransactions(transactions: List<XdcTransactionEntity>) = saveXdcTransactions(transactions)

    override suspend fun refreshNetworkState() = updateXdcLastSyncTime()

    // Requests pages of 100 transactions until a page comes back short.
    internal suspend fun fetchAllTransactions(address: String): List<TxFetch> {
        val transactions = ArrayList<TxFetch>()
        var page = 0
        val request = XdcTransactionsRequestModel(
            module = "account",
            action = "txlist",
            page = 0,
            address = address,
            pageSize = 100,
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

    override suspend fun updateSorting(index: Int) = updateSortingOrder(index)

    override fun observeWallets(): Flow<List<XdcWallet>> =
        pricedWallets(walletStore.observeXdcWallets(), priceSource, fiatSource, { "XDC" }) { it, quote ->
            XdcWallet(
                name = it.name, shortName = it.shortName, fiatName = quote.fiat.name(), fiatSymbol = quote.fiat.symbol(),
                fiatPrice = quote.fiatPrice, growth = quote.growth, decimals = it.decimals, sorting = it.sorting,
                lastSyncTime = it.lastSyncTime, assetId = it.assetId, blockHeight = it.blockHeight,
                availableBalance = it.balance, address = it.address,
            )
        }

    /** The stored history, newest first, priced with the XDC rate in the selected fiat currency. */
    override fun getXdcTransactions(): Flow<List<XdcTransactionEntity>> =
        pricedWallets(transactionStore.getAll(), priceSource, fiatSource, { "XDC" }) { it, quote ->
            val type = app.transaction.TransactionType.fromCode(it.txType)
            // Fiat values: the amount and the fee (wei) in coins times the coin's price in the selected fiat.
            XdcTransactionEntity(
                "XDC", quote.fiat.name(), BigDecimal(it.value).movePointLeft(18) * quote.fiatPrice, quote.fiat.symbol(), it.date,
                it.addressFrom, it.addressTo, it.confirmations, it.walletId, it.transactionHash, it.value, it.input, type, it.fee,
                BigDecimal(it.fee).movePointLeft(18) * quote.fiatPrice, "", "", "XDC", "xdc",
            )
        }

    override suspend fun getGasPrice(): BigInteger =
        CoinUtils.hexToBigInteger(api.call(XdcProxyRequestModel(method = "eth_gasPrice")).result ?: throw ApiException(null, 7))

    override suspend fun getNonce(): BigInteger = NonceFetch(rpcAddress(getXdcAddress()), this)()

    override suspend fun sendRawTransaction(rawTransaction: String): String = sendRawTransactionStep(rawTransaction)

    /** The signing credentials of the hex [privateKey] (the first-commit PrivateKeyToAddress). */
    override suspend fun getWallet(privateKey: String): Credentials = PrivateKeyToAddress.apply(privateKey)

    /**
     * Send: a legacy (EIP-155, chain 50) value transfer of [amount] XDC to [recipient] at the node's
     * gas price, signed with the account key; returns the transaction hash.
     */
    override suspend fun sendTransaction(amount: BigDecimal, recipient: String): String {
        val wei = amount.scaleByPowerOfTen(18).toBigIntegerExact()
        val transaction = RawTransaction.createEtherTransaction(getNonce(), getGasPrice(), TRANSFER_GAS_LIMIT, rpcAddress(recipient), wei)
        val credentials = getWallet(BigInteger(1, deriveAccount().privateKey).toString(16))
        return sendRawTransaction(Numeric.toHexString(TransactionEncoder.signMessage(transaction, XDC_CHAIN_ID, credentials)))
    }

    suspend fun deriveAccount(): DerivationKey {
        // Takes the seed from the first stored entry; first() throws if the store is empty, so an
        // account must exist before any key or address is asked for.
        val seed = gasPriceSource.getAllCredentials().first().seed.bytes
        return withContext(Dispatchers.Default) { Chain.fromSeed(seed, RENLELIX_DERIVATION_PATH).key }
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
                    Sign.publicKeyFromPrivate(BigInteger(1, key.privateKey))
                )
            }
            // Only ever non-null here, because the block above assigns it under the same lock
            // whenever it was null.
            cachedAddress!!
        }
    }

    /** The "0x..." form of an address that the node's JSON-RPC reads ("xdc..." is the shown form). */
    private fun rpcAddress(address: String): String = "0x" + address.removePrefix("xdc").removePrefix("0x")

    companion object {
        /** The static form that the first commit's compiled continuation calls (XdcTransactionsContinuation). */
        @JvmStatic
        suspend fun fetchAllTransactions(gateway: RenleLixDataGateway, address: String?): List<TxFetch> =
            gateway.fetchAllTransactions(requireNotNull(address))
    }
}
