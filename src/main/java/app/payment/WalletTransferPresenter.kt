/*
 * Acts as the presenter for floating-rate transfer details. It passes its dependencies to
 * ExchangeDetailsPresenter and supplies that base with its request mapper, completion, error
 * source and event factory. While started, it routes confirm clicks through
 * subscribeOnIoObservable to WalletStateCombiner and sends their errors to ErrorLogger. The
 * mappers in this package reach transactionService and walletProvider through it.
 */
package app.payment

import app.exchange.ExchangeHandler
import jalverex.CardanoTokenJalveRex
import app.exchange.jalveno.JalvenoFloatPriceEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange.jalveno.JalvenoInputEntity
import jalveno.JalvenoOptions
import common.ConfigState
import common.EvmResult
import common.LoadState
import app.wallet.ripple.WalletStateCombiner
import app.exchange.details.ExchangeDetailsPresenter
import app.fee4.FeeDescription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal
import loading.ContentLoader
import mapping.ActionMapper
import app.bundle.subscribeOnIoObservable
import refresh.RefreshAction
import repository.AssetsRepository
import repository.WalletsRepository
import resources.ResourcesRepository
import swap.DetailStore
import swap.SwapViewModel

class WalletTransferPresenter(
    val interactor: ExchangeHandler,
    amount: BigDecimal,
    feeDescription: FeeDescription,
    val transactionService: DetailStore,
    val restService: WalletsRepository,
    val walletProvider: SwapViewModel,
    resourcesRepository: ResourcesRepository,
    options: JalvenoOptions,
    restConfig: CardanoTokenJalveRex,
    assetsProvider: AssetsRepository,
) : ExchangeDetailsPresenter<JalvenoFloatPriceEntity>(
    amount,
    feeDescription,
    resourcesRepository,
    options,
    walletProvider,
    restConfig,
    restService,
    assetsProvider
) {
    /**
     * This field is set from outside. onStop disposes whatever it holds but keeps the reference,
     * and disposing an RxJava Disposable a second time has no further effect.
     */
    @JvmField var subscription: Disposable? = null

    /** The get side's asset, whose first value the details' load starts from (app.media.LoadingViewFactory kind 1). */
    @JvmField val repository = TargetAssetRepository()

    /**
     * It is an inner class so that each observe call reads walletProvider from the owning
     * presenter.
     */
    inner class TargetAssetRepository {
        fun observe(): Observable<common.Optional<app.exchange.jalveno.AssetFullEntity>> = walletProvider.observeAsset()
    }

    /** A load that ends before its result (disposed) leaves the exchange button as a failed quote does: loading, enabled. */
    fun reload() = resetLoading()

    /** The confirm button's clicks (the base's confirmClicks): on each, onStart runs the router (WalletStateCombiner kind 6). */
    val contentSource get() = confirmClicks

    /**
     * Does the same wrapping as SuccessWrapper, so a non-EvmResult input throws
     * ClassCastException.
     */
    object PresenterSuccessWrapper : Function<Any, Any> {
        override fun apply(it: Any): Any {
            return ConfigState.SwapReady(it as EvmResult<*>)
        }
    }

    /**
     * super.onStart runs first. The click subscription joins compositeDisposable, and ErrorLogger
     * discards any error, which under RxJava also ends that subscription.
     */
    override fun onStart() {
        super.onStart()
        val disposable = contentSource
            .toAction()
            .subscribeOnIoObservable()
            .subscribe(WalletStateCombiner(this, 6), ErrorLogger)
        compositeDisposable.add(disposable)
    }

    override fun onStop() {
        super.onStop()
        subscription?.let(Disposable::dispose)
    }

    override fun createRequestMapper(): (JalvenoInputEntity) -> Single<ConfigState<EvmResult<JalvenoFullEntity<JalvenoFloatPriceEntity>>>> {
        return ActionMapper(this, 1)
    }

    override fun getCompletion(): (JalvenoFullEntity<JalvenoFloatPriceEntity>) -> Completable {
        // The unchecked cast holds because kind 0 returns the Completable produced by
        // ignoreElements.
        return TransferActionMapper(this, 0) as (JalvenoFullEntity<JalvenoFloatPriceEntity>) -> Completable
    }

    override fun getErrorSource(): () -> Unit {
        return RefreshAction(this, 1)
    }

    override fun getEventFactory(): () -> Observable<LoadState<JalvenoFullEntity<JalvenoFloatPriceEntity>>> {
        return ContentLoader(this, 3)
    }
}
