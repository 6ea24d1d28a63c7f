/*
 * Implements BitcoinGateway by joining btcApi requests with local DAOs: transactions, fees and
 * stats are requested from btcApi, while stored transactions, the BTC price, the fiat balance and
 * assets are observed from the database. Address-based calls first take the current credentials
 * once, pull the first profile's seed bytes, and build two sources from them that are zipped
 * together. getBalance, fetchAddresses and getTransactionDetails each build these sources anew,
 * and each source subscribes to the credentials on its own. loadAddressRange derives addresses 80
 * at a time and queries them in two halves, and trimTrailingEmptyItems cuts address lists after a
 * gap of 20 unused addresses.
 */
package app.gateway

import app.navigation.ActionHandler
import address.AddressType
import wallet.address.encodeAddress
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.mapper.TransactionGroupMapper
import backup.UploadBackupUseCase
import btc.api.BtcApi
import btcgateway.BitcoinGateway
import app.wallet.dto.AddressQueryRequest
import combiners.BatchPairCombiner
import wallet.mapping.TransactionMapper as DbBitcoinTransactionsMapper
import fiatcurrency.FiatCurrencyGateway
import hdkey.AddressChain
import hdkey.Chain
import hdkey.HdKeyFactory
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asFlowable
import app.di2.PipelineFunction
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import bundle.zipPairSafe
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import app.asset2.MultiStepFunction
import app.swap2.SwapMapper
import app.cardano.SwitchFunction
import txdao.TransactionDao
import txdetails.TransactionDetailsMapper
import app.mapping5.TransactionMapper
import txtype.TransactionType
import wallet.bitcoin2.BtcAddress
import wallet.bitcoin2.BtcWallet
import app.wallet4.WalletAssetMapper
import wallet.bitcoin2.TransactionDetails

/**
 * credentialDao supplies the user profiles whose seed starts every address derivation here, and
 * bitcoinTransactionDao feeds only observeTransaction.
 */
class BitcoinTransactionGateway(
    private val btcApi: BtcApi,
    val bitcoinApiMapper: TransactionGroupMapper,
    val bitcoinTransactionMapper: TransactionMapper,
    val bitcoinTransactionDao: TransactionDao,
    private val coinUsdRateDao: CoinPriceDao,
    val credentialDao: CoinUsdRateDaoContract,
    private val assetDao: AssetDao,
    private val dbBitcoinTransactionsMapper: DbBitcoinTransactionsMapper,
    private val fiatCurrencyGateway: FiatCurrencyGateway,
) : BitcoinGateway {

    /**
     * Load the transaction with the given [hash].
     */
    override fun getTransaction(hash: String) =
        btcApi.getTransactions(hash)
            .map(bitcoinApiMapper::toBitcoinTransactions)
            .subscribeOnIoSingle()

    /**
     * Sends s to btcApi.getFees and maps the result with PipelineFunction kind 6 bound to this
     * gateway.
     */
    override fun getRawTransaction(s: String) =
        btcApi.getFees(s).map(PipelineFunction(this, 6)).subscribeOnIoSingle()

    /**
     * fetchAddresses builds the same two sources and differs only in its combiner, so a change to
     * either derivation step belongs in both methods.
     */
    override fun getBalance(addressType: AddressType): Single<*> {
        // firstOrError takes only the credentials current at subscription and fails with
        // NoSuchElementException if the stream completes empty; an empty profile list fails the
        // same way inside PayloadExtractor.
        val firstSource = credentialDao.observeCredentials().firstOrError()
            .map(PayloadExtractor)
            .map(UploadBackupUseCase(4, addressType, this))
        // SingleFlatMap is RxJava's flatMap operator built directly: the SwapMapper step runs only
        // after firstSource succeeds, and a failure there skips it.
        val firstPair = SingleFlatMap(firstSource, SwapMapper(1, this, addressType))
        // ExtractorFunction.PAYLOAD delegates to PayloadExtractor, so both sides start from the
        // same seed bytes.
        val secondSource = credentialDao.observeCredentials().firstOrError()
            .map(ExtractorFunction.PAYLOAD)
            .map(MultiStepFunction(2, addressType, this))

        return zipPairSafe(
            firstPair,
            SingleFlatMap(secondSource, SwitchFunction(2, this, addressType)),
            WalletQuoteProvider(this),
        )
    }

    /**
     * Emits once each of the four sources has emitted, then again whenever any of them changes,
     * recomputing through TransactionDetailsMapper with the latest value of every source; the
     * stored rows arrive as a coroutine Flow converted with asFlowable.
     */
    override fun observeTransaction(
        hash: String,
        txType: TransactionType,
    ) =
        Flowable.combineLatest(
            bitcoinTransactionDao.getTransactionsByHash(hash).asFlowable(),
            coinUsdRateDao.observeCoinPrice("BTC"),
            fiatCurrencyGateway.observeFiatBalance(),
            assetDao.getByIds(listOf("btc_segwit", "btc")),
            TransactionDetailsMapper(dbBitcoinTransactionsMapper, 5),
        ).map(
            WalletAssetMapper(2, hash, txType),
        ).subscribeOnIoFlowable()

    /**
     * Zips four Singles (the API transaction, two seed-based sources built as in getBalance but
     * without their flatMap step, and btcApi.getStats()) into TransactionFunction, then flat-maps
     * the result with ActionHandler kind 6; if any one of the four fails, the whole result fails.
     */
    override fun getTransactionDetails(
        hash: String,
        wallet: BtcWallet,
    ): Single<*> {
        val single = getTransaction(hash)
        val firstSource = credentialDao.observeCredentials().firstOrError()
            .map(PayloadExtractor)
            .map(UploadBackupUseCase(4, wallet.addressType, this))
        val secondSource = credentialDao.observeCredentials().firstOrError()
            .map(ExtractorFunction.PAYLOAD).map(
            MultiStepFunction(
                2,
                wallet.addressType,
                this,
            ),
        )

        // Single.zip subscribes to all four sources, so each subscription to the result repeats
        // both credential reads and both API calls.
        return SingleFlatMap(
            Single.zip(
                single,
                firstSource,
                secondSource,
                btcApi.getStats(),
                TransactionFunction(wallet, this, hash),
            ),
            ActionHandler(this, 6),
        )
    }

    /** Stores [tx] as one bitcoin_transactions row and hands it back unchanged (the first commit's [fetchTransaction]). */
    suspend fun fetch(tx: TransactionDetails): TransactionDetails = fetchTransaction(this, tx)

    /**
     * Requests data for [addresses] with a limit of 100, starting at [i].
     */
    override fun getTransactionsForAddresses(i: Int, addresses: List<String>) =
        btcApi.getAllTransactions(AddressQueryRequest(addresses, 100, i))
            .toObservable()
            .concatMap(AddressPageFetcher(this, addresses, i))

    /** The next batch of 80 addresses from [offset] (GapLimitChecker's step), as [loadAddressRange] loads it. */
    fun fetchTransactionsInBatches(chain: Chain, offset: Int, addressType: AddressType): Observable<*> =
        loadAddressRange(this, chain, offset, addressType)

    /** The same load from [start], under the name app.cardano.SwitchFunction's Bitcoin step calls. */
    fun getAddresses(chain: Chain, start: Int, addressType: AddressType): Observable<*> =
        loadAddressRange(this, chain, start, addressType)

    /** The chain of [seed] on [path] (external or change addresses), as app.asset2.MultiStepFunction's Bitcoin step asks for it. */
    fun createBtcRequest(seed: ByteArray, path: String, external: Boolean): Chain =
        createBtcRequest(this, seed, path, external)

    /**
     * The addresses of both chains of [addressType] (external, then change), loaded as [getBalance] loads them
     * (app.wallet.balance.BtcTransactionCoroutine).
     */
    override fun fetchAddresses(addressType: AddressType): Single<List<BtcAddress>> {
        // Same pair of sources as getBalance; AddressListCombiner flattens them into one list with
        // the external addresses before the change addresses.
        val external = credentialDao.observeCredentials().firstOrError()
            .map(PayloadExtractor)
            .map(UploadBackupUseCase(4, addressType, this))
        val change = credentialDao.observeCredentials().firstOrError()
            .map(ExtractorFunction.PAYLOAD)
            .map(MultiStepFunction(2, addressType, this))
        return zipPairSafe(
            SingleFlatMap(external, SwapMapper(1, this, addressType)),
            SingleFlatMap(change, SwitchFunction(2, this, addressType)),
            AddressListCombiner,
        )
    }

    /** The transactions of [addressType]'s addresses, each once (app.wallet.balance.BtcRawTransactionCoroutine). */
    override fun fetchRawTransaction(addressType: AddressType): Single<List<BtcAddress.BtcTransaction>> =
        fetchAddresses(addressType).map { addresses -> addresses.flatMap { it.transactions }.distinctBy { it.hash } }

    /** The fees those transactions paid (app.wallet.balance.BtcTransactionFetchCoroutine). */
    override fun fetchFees(addressType: AddressType): Single<List<java.math.BigInteger>> =
        fetchRawTransaction(addressType).map { transactions -> transactions.map { it.fee } }

    /** [trimTrailingEmptyItems] over an untyped list of addresses (app.gateway.TransferCombiner's loaded pairs). */
    fun trimTrailingEmptyItems(list: List<*>): List<BtcAddress> = Companion.trimTrailingEmptyItems(list.map { it as BtcAddress })

    /** Joins the addresses of the two chains, as WalletQuoteProvider reads them (each side's first is its address list). */
    object AddressListCombiner : io.reactivex.rxjava3.functions.BiFunction<Any, Any, List<BtcAddress>> {
        // Each side must be a Pair whose first is a list of BtcAddress, or the casts throw
        // ClassCastException; the second of each Pair is ignored.
        override fun apply(external: Any, change: Any): List<BtcAddress> =
            ((external as Pair<*, *>).first as List<*>).map { it as BtcAddress } + ((change as Pair<*, *>).first as List<*>).map { it as BtcAddress }
    }

    /**
     * These helpers take the gateway as a parameter, and the instance methods above delegate to
     * them.
     */
    companion object {
        /**
         * Cuts the list after a run of 20 addresses without transactions.
         */
        fun trimTrailingEmptyItems(list: List<BtcAddress>): List<BtcAddress> {
            // Defaults to the full size, so a list without 20 consecutive empty addresses comes
            // back whole.
            var takeN = list.size

            var emptyCount = 0
            for (index in list.indices) {
                if (list[index].transactions.isEmpty()) {
                    emptyCount++
                    if (emptyCount >= 20) {
                        // Example: used addresses at 0..4 and empties from 5 on make index 24 the
                        // 20th empty, so takeN = 6 keeps indices 0..5, the last used address plus
                        // one empty one. If the first 20 are empty, index 19 gives takeN = 1.
                        takeN = index - 18
                        break
                    }
                } else {
                    // Any address with transactions restarts the count, so only an unbroken run of
                    // 20 cuts the list.
                    emptyCount = 0
                }
            }
            return list.subList(0, takeN)
        }

        fun createBtcRequest(
            gateway: BitcoinTransactionGateway,
            seed: ByteArray,
            path: String,
            external: Boolean,
        ): Chain {
            // Derives from seed along path, then picks the EXTERNAL chain when external is true
            // and the INTERNAL chain otherwise.
            return HdKeyFactory(seed)
                .path(path)
                .withType(if (external) AddressChain.EXTERNAL else AddressChain.INTERNAL)
        }

        /**
         * Derives 80 addresses from [start] and loads their data in two halves.
         */
        fun loadAddressRange(
            gateway: BitcoinTransactionGateway,
            chain: Chain,
            start: Int,
            addressType: AddressType,
        ): Observable<*> {
            // Encodes indices start through start + 79 with addressType; for example, start 80
            // gives indices 80..159.
            val addresses = ArrayList<String>()
            val end = start + 80
            for (index in start until end) {
                addresses.add(chain.encodeAddress(addressType, index))
            }
            // With 80 addresses each half holds 40: start 0 gives indices 0..39 and 40..79.
            val firstHalf = addresses.subList(0, addresses.size / 2)
            val secondHalf = addresses.subList(addresses.size / 2, addresses.size)
            // Both halves are requested at offset 0, and firstOrError keeps only the first
            // emission of each, failing if none arrives.
            val firstBatch = gateway.getTransactionsForAddresses(0, firstHalf).firstOrError()
                .subscribeOnIoSingle()
            val secondBatch = gateway.getTransactionsForAddresses(0, secondHalf).firstOrError()
                .subscribeOnIoSingle()
            // BatchPairCombiner receives both results together with the address halves they belong
            // to, and GapLimitChecker then runs on the combined value with the same chain, start
            // and addressType.
            return zipPairSafe(
                firstBatch,
                secondBatch,
                BatchPairCombiner(
                    gateway,
                    firstHalf,
                    secondHalf,
                ),
            )
                .subscribeOnIoSingle()
                .toObservable()
                .concatMap(
                    GapLimitChecker(
                        gateway,
                        chain,
                        start,
                        addressType,
                    ),
                )
        }
    }
}
