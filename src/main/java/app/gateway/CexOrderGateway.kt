/*
 * Stores, observes and fetches exchange orders as DetailedTransaction values behind
 * BalanceRepository. Writes first read the credential id from credentialDao and run on the IO
 * scheduler. Reads combine the stored asset list with stored SwapOrder rows, so each emission is
 * mapped against the current assets. fetchOrders instead pulls the backend's orders for the user
 * id and converts each row with toOrder and toLeg, dropping rows that cannot be converted.
 */
package app.gateway

import app.analytics.CallbackAdapter
import app.api3.BalanceRepository
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import app.coinrate.AssetDao
import app.coinrate.PinFragment as CexOrderDao
import app.coinrate.CoinUsdRateDaoContract
import app.di2.CryptoUtils
import app.mapper.OrderMapper
import app.mappers.DataMappers
import app.media.ImageUrls
import app.transaction.DetailedTransaction
import app.transaction.TradeLeg
import app.transactions.OrderType
import common.Optional
import db.AssetInfo
import db.SwapOrder
import exchange.api.ExchangeOrderService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kd.CexTransaction
import kd.CexTransactionList
import kd.CexTxInfoResponse
import java.math.BigDecimal

class CexOrderGateway(
    private val credentialDao: CoinUsdRateDaoContract,
    private val cexOrdersMapper: DataMappers,
    private val cexOrdersDbMapper: OrderMapper,
    val cexOrderDao: CexOrderDao,
    val cexApi: ExchangeOrderService,
    private val assetDao: AssetDao
) : BalanceRepository {

    /** The backend's orders page by page (cexApi.fetchOrders), as app.analytics.CallbackAdapter kind 2 loads the first one. */
    val api = OrderPageSource(cexApi)

    /**
     * Each credential id emission is flat-mapped into the Completable that OrderTransactionsMapper
     * builds from this gateway and the given orders.
     */
    override fun saveOrders(orders: List<DetailedTransaction>) =
        credentialDao.getIdCredentialRx()
            .flatMapCompletable(OrderTransactionsMapper(this, orders))
            .subscribeOnIoCompletable()

    /**
     * The insert is wrapped in a deferred action, so nothing is written until the returned
     * Completable is subscribed.
     */
    override fun saveOrder(order: DetailedTransaction) =
        credentialDao.getIdCredentialRx()
            .flatMapCompletable { Completable.fromAction(TransactionInsertTask(this, it, order)) }.subscribeOnIoCompletable()

    /**
     * combineLatest emits only after both sources have emitted once, then remaps the whole order
     * list whenever either the assets or the orders change.
     */
    override fun observeOrders(): Flowable<List<DetailedTransaction>> =
        Flowable.combineLatest<List<AssetInfo>, List<SwapOrder>, List<DetailedTransaction>>(
            assetDao.getAll(),
            cexOrderDao.observeAll(),
            { assets, orders -> cexOrdersDbMapper.mapOrders(assets, orders) }
        )
            .subscribeOnIoFlowable()

    /**
     * distinctUntilChanged suppresses repeated emissions of an equal order, so unchanged rows
     * re-emitted by either source do not reach subscribers twice.
     */
    override fun observeOrder(orderId: String): Flowable<DetailedTransaction> =
        Flowable.combineLatest(
            assetDao.getAll(),
            cexOrderDao.observeByOrderId(orderId),
            { assets, order -> cexOrdersDbMapper.mapOrders(assets, listOf(order)).first() }
        )
            .distinctUntilChanged()
            .subscribeOnIoFlowable()

    /**
     * Same combination as observeOrders, limited to the rows the DAO returns for walletId; without
     * distinctUntilChanged, equal lists can be emitted again.
     */
    override fun observeWallet(walletId: String): Flowable<List<DetailedTransaction>> =
        Flowable.combineLatest<List<AssetInfo>, List<SwapOrder>, List<DetailedTransaction>>(
            assetDao.getAll(),
            cexOrderDao.observeByWallet(walletId), { assets, orders -> cexOrdersDbMapper.mapOrders(assets, orders) }
        ).subscribeOnIoFlowable()

    /**
     * Only the first user id is used; zip pairs the fetched page with the first asset list, and
     * rows that toOrder rejects are skipped instead of failing the Single.
     */
    @Suppress("UNCHECKED_CAST") // CallbackAdapter kind 2 gives the pages' source (ObservableWrapper) for a wallet id
    override fun fetchOrders(): Single<List<DetailedTransaction>> =
        Single.zip(
            credentialDao.getUserIdFlowable()
                .firstOrError()
                .flatMap(CallbackAdapter(this, 2) as Function<String, SingleSource<CexTransactionList>>),
            assetDao.getAll()
                .firstOrError(),
            { orders: CexTransactionList, assets: List<AssetInfo> -> orders.getRows().mapNotNull { toOrder(it, assets) } }
        ).subscribeOnIoSingle()

    /**
     * An order the backend lists as the live-events socket pushes it; null when a field the order
     * needs is missing or its assets are not stored.
     */
    private fun toOrder(order: CexTransaction, assets: List<AssetInfo>): DetailedTransaction? {
        // Each required field short-circuits to null, so a single missing field drops the whole
        // row.
        val from = order.getFrom() ?: return null
        val to = order.getTo() ?: return null
        val createdAt = order.getCreatedAt() ?: return null
        val orderId = order.getOrderId() ?: return null
        val rate = order.getMetaData()?.getRate() ?: return null
        // The top-level status takes precedence and the metadata status is used only when it is
        // null; an identifier absent from OrderType.byIdentifier drops the row.
        val status = OrderType.byIdentifier[order.status ?: order.getMetaData()?.getStatus()] ?: return null
        // Creation time becomes epoch millis, image URLs stay empty, and if either leg's asset is
        // not stored the whole order is dropped.
        return DetailedTransaction(
            CryptoUtils.parseDateTime(createdAt).millis,
            orderId,
            ImageUrls(null, null),
            toLeg(from, order.getHash(), assets) ?: return null,
            toLeg(to, order.getHashOut(), assets) ?: return null,
            rate,
            status
        )
    }

    private fun toLeg(leg: CexTxInfoResponse, hash: String?, assets: List<AssetInfo>): TradeLeg? {
        // Matches the leg's asset id against the stored assets; no match makes the leg, and so the
        // order, null.
        val info = assets.firstOrNull { it.id == leg.getAssetId() } ?: return null
        val asset = cexOrdersMapper.braviVikMapper.toAsset(info)
        // The second amount is always zero, and the hash is wrapped in Optional even when it is
        // null.
        return TradeLeg(leg.getAmount(), BigDecimal.ZERO, asset.shortName, asset.getLogos(), Optional(hash), asset.identifier, asset.toCellBytes())
    }
}
