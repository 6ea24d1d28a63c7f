package app.gateway

import app.coinrate.AssetDaoImpl
import app.analytics.CallbackAdapter
import app.core.SwapCombiner
import app.di2.ViewModelBinder
import app.wallet5.WalletHelper
import app.api3.BalanceRepository
import app.coinrate.AssetDao
import app.coinrate.CexOrderDao
import app.coinrate.CoinUsdRateDaoContract
import app.mapper.OrderMapper
import app.mappers.DataMappers
import exchange.api.ExchangeOrderService
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

internal class CexOrderGateway(
    private val credentialDao: CoinUsdRateDaoContract,
    private val cexOrdersMapper: DataMappers,
    private val cexOrdersDbMapper: OrderMapper,
    private val cexOrderDao: CexOrderDao,
    private val cexApi: ExchangeOrderService,
    private val assetDao: AssetDao
) : BalanceRepository {

    /**
     * Saving depends on the current credentials, so each save waits for credentials to emit before
     * writing.
     */
    override fun saveOrders(orders: List<DetailedTransaction>) =
        credentialDao.observeCredentials()
            .flatMapCompletable(SwapCombiner(this, orders))
            .subscribeOnIoCompletable()

    override fun saveOrder(order: DetailedTransaction) =
        credentialDao.observeCredentials()
            .flatMapCompletable(ViewModelBinder(1, this, order)).subscribeOnIoCompletable()

    /**
     * Every change to assets or orders re-runs the mapper, so order output stays in step with
     * asset metadata.
     */
    override fun observeOrders() =
        Flowable.combineLatest(
            assetDao.getAll(),
            cexOrderDao.observeAll(),
            MultiFunctionAdapter(cexOrdersDbMapper, 2)
        )
            .subscribeOnIoFlowable()

    /**
     * distinctUntilChanged with AssetDaoImpl suppresses repeated emissions it judges equal, so
     * unchanged rows re-emitted by either source do not reach subscribers twice.
     */
    override fun observeOrder(orderId: String) =
        Flowable.combineLatest(
            assetDao.getAll(),
            cexOrderDao.observeById(orderId),
            Holder(this, 5)
        )
            .distinctUntilChanged(AssetDaoImpl)
            .subscribeOnIoFlowable()

    override fun observeWallet(walletId: String) =
        Flowable.combineLatest(
            assetDao.getAll(),
            cexOrderDao.observeByWallet(walletId), ObserveOrdersCombiner(cexOrdersDbMapper, 5)
        ).subscribeOnIoFlowable()

    /**
     * Only the first credentials and asset snapshots are taken, so the result is a single fetch
     * rather than a live stream; zip waits for both before mapping.
     */
    override fun fetchOrders() =
        Single.zip(
            credentialDao.observeAllCredentials()
                .firstOrError()
                .flatMap(CallbackAdapter(this, 2)),
            assetDao.getAll()
                .firstOrError(),
            WalletHelper(cexOrdersMapper, 1)
        ).subscribeOnIoSingle()
}
