/*
 * Saves a submitted transaction receipt, taking a path chosen by receipt type. Each path gathers
 * the wallet's asset, a price value and a value from the stored credentials at once, then hands
 * them to a type-specific combiner. For Cardano, Ethereum and the fallback, the combiner returns a
 * Single that merge runs for its completion, while Bitcoin completes through CallbackDispatcher.
 * getAssets chooses where the asset record is looked up, and toTransactionModel converts actions
 * to metadata models.
 */
package app.gateway

import swap.PriceMapper
import app.api.evm.EvmProxyApi
import wallet.bitcoin2.BitcoinTxReceipt
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoSingle
import app.ada.CardanoTxReceipt
import app.cardano.model.AmountEntry
import app.cardano.model.InputEntry
import app.cardano.model.OutputEntry
import app.wallet.api2.WalletApi
import app.dao.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import bits.HexCodec
import db.AssetInfo
import app.transaction3.EthereumTxReceipt
import app.transaction3.EvmErc20Token as EvmToken
import app.database.dao.AssetDao as EvmAssetDao
import app.exchange.CallbackDispatcher
import app.api3.ConnectionRepository
import app.transaction4.SolanaToken
import app.transfer.ExchangeMetadata as ExchangeAction
import app.transfer.ProviderMetadata as ReplaceAction
import app.transfer.SendMetadata as SendAction
import app.transfer.Transaction
import txmetadata.ExchangeTxMetadata as ExchangeModel
import txmetadata.ProviderTxMetadata as ReplaceModel
import txmetadata.SendTxMetadata as SendModel
import txmetadata.TxMetadata as TransactionModel
import app.meta.LongTypeOps as TransactionAction
import app.transactions2.Trc20Token
import app.wallet.litecoin.LtcSyncFunctions
import app.wallet10.Wallet
import bitcoin.decode.BitcoinTransactionMapper
import bitcoin.decode.FirstItemAmountMapper
import bitcoin.decode.FirstItemValueMapper
import bitcoin.decode.IdentityMapper
import bitcoin.decode.TransactionMapperDeps
import com.example.cardano.data.network.ApiErrorSource as CardanoApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asFlowable

class TxReceiptProcessor(
    val assetDao: AssetDao,
    val credentialDao: CoinUsdRateDaoContract,
    val coinUsdRateDao: CoinPriceDao,
    val configApi: WalletApi,
    val evmApi: EvmProxyApi,
    val cardanoApi: CardanoApi,
    val saveBtcTransactionUseCase: TransactionMapperDeps,
    val evmAssetDao: EvmAssetDao,
) : ConnectionRepository {

    override fun submit(txReceipt: Transaction): Completable {

        // Cardano receipts are first rebuilt into the InputEntry and OutputEntry lists that
        // SendRequestBuilder receives.
        return if (txReceipt is CardanoTxReceipt) {
            val tx = txReceipt.transaction
            // Each input keeps its position as a string index and its hash hex-encoded, and every
            // asset quantity is carried as a decimal string.
            val inputs = tx.inputs.mapIndexed { index, it ->
                InputEntry(
                    it.address,
                    HexCodec.encode(it.hash),
                    it.assets.map { asset ->
                        AmountEntry(
                            asset.unit,
                            asset.quantity.toString()
                        )
                    },
                    index.toString()
                )
            }
            // Output assets are flattened across bundles, and each unit is named by the hex of the
            // policy id joined with the asset name. For example, one bundle of two assets yields
            // three entries, with lovelace first.
            val outputs = tx.outputs.mapIndexed { index, it ->
                OutputEntry(
                    it.address,
                    index.toString(),
                    it.bundles.map { assetMap ->
                        assetMap.assets.map { assetsField ->
                            AmountEntry(
                                HexCodec.encode(assetMap.policyId + assetsField.assetName),
                                assetsField.quantity.toString()
                            )
                        }
                    }.flatten().toMutableList().apply {
                        // the ADA amount always comes first
                        add(0, AmountEntry("lovelace", it.lovelace.toString()))
                    }
                )
            }

            val wallet = txReceipt.getWallet()
            // The asset lookup runs twice, once for the asset and once to feed the rate step. zip
            // waits for all three values, and merge then runs the Single that SendRequestBuilder
            // returns; ignoreElement keeps only its completion or error.
            Single.merge(
                Single.zip(
                    getDefaultAssets(wallet)
                        .map(FirstAssetMapper.instance),
                    getDefaultAssets(wallet)
                        .map(FirstAssetMapper.instance)
                        .flatMap(LtcSyncFunctions(this, 2) as io.reactivex.rxjava3.functions.Function<AssetInfo, Single<List<*>>>)
                        .map(RateValueExtractor.instance),
                    credentialDao.observeCredentials().firstOrError()
                        .map(FirstItemFieldMapper),
                    SendRequestBuilder(txReceipt, this, ArrayList(inputs), ArrayList(outputs))
                )
            ).ignoreElement()
        } else if (txReceipt is EthereumTxReceipt) {
            // The asset comes from getAssets, so a token wallet reads its chain's record. The rate
            // comes from the first emission of the price stream for the wallet's asset id.
            val wallet = txReceipt.getWallet()
            Single.merge(
                Single.zip(
                    getAssets(wallet)
                        .map(FirstAmountMapper.INSTANCE),
                    coinUsdRateDao.observeCoinPriceById(wallet.assetId).firstOrError()
                        .map(FirstRateOrZeroMapper.INSTANCE),
                    credentialDao.observeCredentials().firstOrError()
                        .map(FirstItemFieldMapper),
                    TokenTransferRequestFactory(txReceipt, this)
                )
            ).subscribeOnIoSingle().ignoreElement()
        } else if (txReceipt is BitcoinTxReceipt) {
            // A null wallet throws here, before any query starts.
            val wallet = txReceipt.getWallet()!!
            // Here all three values are read through the DAOs held by saveBtcTransactionUseCase,
            // not this class's own. BitcoinTransactionMapper's result goes to CallbackDispatcher
            // to produce the Completable.
            Single.zip(
                saveBtcTransactionUseCase.assetDao.getAssetsById(wallet.assetId).firstOrError().map(FirstAssetMapper.instance).map(
                    IdentityMapper
                ),
                saveBtcTransactionUseCase.credentialDao.observeCredentials().firstOrError().map(FirstItemValueMapper),
                saveBtcTransactionUseCase.coinUsdRateDao.observeCoinPriceById(wallet.assetId).firstOrError().map(
                    FirstItemAmountMapper
                ), BitcoinTransactionMapper<Any, Any, Any, Any>(saveBtcTransactionUseCase, txReceipt)
            ).flatMapCompletable(
                CallbackDispatcher(saveBtcTransactionUseCase, 9) as io.reactivex.rxjava3.functions.Function<Any, Completable>
            )
                .subscribeOnIoCompletable()
        } else {

            // Every other receipt type combines the first asset from getAssets, the first user id
            // and the first price through ExchangeOrderCombiner; getWallet() must not be null here
            // either.
            Single.merge(
                Single.zip(
                    getAssets(txReceipt.getWallet()!!)
                        .map(FirstItemMapper),
                    credentialDao.observeCredentials().firstOrError()
                        .map(FirstItemFieldMapper),
                    coinUsdRateDao.observeCoinPriceById(txReceipt.getWallet()!!.assetId).firstOrError()
                        .map(FirstRateOrZeroMapper.INSTANCE),
                    ExchangeOrderCombiner(this, txReceipt)
                ) as Single<Single<Any>>
            ).ignoreElement().subscribeOnIoCompletable()

        }
    }

    /**
     * Looks up assets by the wallet's asset id; callers take the first (FirstAssetMapper).
     */
    fun getDefaultAssets(wallet: Wallet): Single<List<AssetInfo>> {
        // Takes only the first emission, so later asset table changes are not seen; an empty
        // stream errors.
        return assetDao.getAssetsById(wallet.assetId).firstOrError()
    }

    fun getAssets(wallet: Wallet): Single<List<AssetInfo>> {
        // Token wallets read their chain's coin record instead of their own asset id: EVM tokens
        // by chain id, TRC-20 tokens the trx coin and Solana tokens the sol coin. Any other wallet
        // uses its own asset id.
        return when (wallet) {
            is EvmToken -> {
                // The DAO returns a coroutine Flow, which is converted to a Flowable so that
                // firstOrError yields a Single like the other branches.
                evmAssetDao
                    .observeBalance(null, wallet.chainId).let { it as kotlinx.coroutines.flow.Flow<List<AssetInfo>> }.asFlowable()
                    .run { firstOrError() }
            }

            is Trc20Token -> {
                assetDao
                    .findAssets(null, "trx", "coin")
                    .run { firstOrError() }
            }

            is SolanaToken -> {
                assetDao
                    .findAssets(null, "sol", "coin")
                    .run { firstOrError() }
            }

            else -> {
                getDefaultAssets(wallet)
            }
        }
    }

    /** The stored USD prices, as the Cardano save's rate step reads them (LtcSyncFunctions kind 2: repository.findById). */
    val repository: PriceStore get() = PriceStore(coinUsdRateDao)

    /**
     * Gives CoinPriceDao's price lookup the name findById; a new instance is built on every read
     * of repository.
     */
    class PriceStore(private val prices: CoinPriceDao) {
        /** The prices stored for the asset, as they change. */
        fun findById(assetId: String) = prices.observeCoinPriceById(assetId)
    }

    companion object {
        /**
         * Copies the type and the type-specific fields of each known action. An action of any
         * other kind still yields a base TransactionModel from unsupported(), and only null yields
         * null.
         */
        @JvmStatic
        fun toTransactionModel(action: TransactionAction?): TransactionModel? {
            return when {
                action is ExchangeAction -> ExchangeModel(
                    action.type,
                    action.provider,
                    action.orderId
                )

                action is SendAction -> SendModel(action.type, action.replaceHash)

                action is ReplaceAction -> ReplaceModel(
                    action.type,
                    action.provider
                )

                action != null -> TransactionModel(action.unsupported())

                else -> null
            }
        }
    }
}
