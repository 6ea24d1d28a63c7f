/*
 * Presentation model for a fixed-price exchange details screen, built on ExchangeDetailsPresenter
 * with most constructor inputs passed straight up. It supplies the base class's request mapper,
 * error source, event factory and completion as small function objects that each hold this
 * presenter, and on creation it starts handling confirm clicks. Its public orderRepository and
 * assetRepository are what WalletResultMapper, OrderSubmitMapper and ResultHandler read and write
 * while an order is prepared, submitted and reported.
 */
package app.eltetro

import repository.AssetsRepository
import app.data.WalletsRepository
import app.exchange.ExchangeHandler
import app.exchange.actions.SyncDependencies
import app.exchange.binding.PriceAlertRvModelMapper
import app.exchange.jalveno.JalvenoFixedPriceEntity
import app.exchange.jalveno.JalvenoInputEntity
import app.exchange.jalveno.JalvenoOption as ExchangeOption
import app.exchange.jalveno.ProviderQuote
import app.exchange.details.ExchangeDetailsPresenter
import app.ui.factory.ViewSupplier
import app.exchange3.ExchangeJalvenoFixedData
import app.jalveno.ComponentSupplier
import app.jalveno.SwapActionHandler
import app.fee4.FeeDescription
import jalverex.CardanoTokenJalveRex
import app.resources.ResourcesRepository
import common.ConfigState
import app.result.EvmResult
import app.result.LoadState
import observers.LambdaObserver as CallbackObserver
import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import app.bundle.subscribeOnIoObservable
import swap.ListStore
import swap.SwapViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * The superclass takes these arguments in a different order from this constructor: assetRepository
 * goes fifth and analytics seventh.
 */
class DetailsPresenter constructor(
    val router: ExchangeHandler,
    amount: BigDecimal,
    description: FeeDescription,
    val orderRepository: ListStore,
    val assetRepository: SwapViewModel,
    val analytics: WalletsRepository,
    resourcesRepository: ResourcesRepository,
    option: ExchangeOption,
    feeViewModel: CardanoTokenJalveRex,
    preferences: AssetsRepository,
) : ExchangeDetailsPresenter<JalvenoFixedPriceEntity>(
    amount,
    description,
    resourcesRepository,
    option,
    assetRepository,
    feeViewModel,
    analytics,
    preferences,
) {
    var disposable: SubscriptionHandle? = null

    /** Input the order needs was missing: the error the details screen shows (app.eltetro.ResultHandler sends IdleSignal to it). */
    val idleCommand get() = errors

    /**
     * Each call returns a new SyncDependencies built around this presenter; the three overrides
     * below follow the same pattern with their own classes.
     */
    override fun createRequestMapper(): (JalvenoInputEntity) -> Single<ConfigState<EvmResult<ProviderQuote<JalvenoFixedPriceEntity>>>> {

        return SyncDependencies(this, 4)
    }

    override fun onCreate() {

        super.onCreate()

        val configObservable = confirmClicks.observable.subscribeOnIoObservable()

        // Each click goes to PriceAlertRvModelMapper, and errors go to NoOpErrorConsumer, which
        // drops them, so a failing click stream ends without any report.
        val observer = CallbackObserver(
            PriceAlertRvModelMapper(this, 8),
            NoOpErrorConsumer,
        )
        configObservable.subscribe(observer)
        // Adding the observer to disposables means that disposing that container also ends this
        // subscription.
        disposables.add(observer)
    }

    override fun getErrorSource(): () -> Unit {

        return ViewSupplier(this, 5) as () -> Unit
    }

    override fun getEventFactory(): () -> Observable<LoadState<ProviderQuote<JalvenoFixedPriceEntity>>> {

        return ComponentSupplier(this, 4) as () -> Observable<LoadState<ProviderQuote<JalvenoFixedPriceEntity>>>
    }

    override fun getCompletion(): (ProviderQuote<JalvenoFixedPriceEntity>) -> Completable {

        return SwapActionHandler(this, 7) as (ProviderQuote<JalvenoFixedPriceEntity>) -> Completable
    }

    /**
     * Wraps any EvmResult, success or failure alike, in ConfigState.SwapReady, so SwapReady here
     * does not mean the inner result succeeded.
     */
    object DataSuccessWrapper : Function<EvmResult<ExchangeJalvenoFixedData>,
            ConfigState<EvmResult<ExchangeJalvenoFixedData>>> {

        override fun apply(it: EvmResult<ExchangeJalvenoFixedData>): ConfigState<EvmResult<ExchangeJalvenoFixedData>> {

            return ConfigState.SwapReady(it)
        }
    }
}
