/*
 * Presentation model for the DEX option's exchange details screen. It passes its constructor
 * values to the shared details base class and supplies the function objects that the base class's
 * getters ask for. It also owns three screen-facing channels: timerStream takes refresh taps from
 * the fragment, while approveState and approveResult are commands the fragment binds in
 * onBindPresentationModel. Its nested combiners and mapper turn optional inputs into ResultOf
 * values and yield EmptyData whenever a required part is absent.
 */
package app.balance3

import me.dmdev.rxpm.Action as ScreenAction
import binders.ExchangePredicates
import callbacks.UnitSuppliers
import exchange.provider.AddressProvider
import chain.FeeCalculator
import me.dmdev.rxpm.Command as ScreenCommand
import app.analytics.MultiStepHandler as SharedConsumers
import app.cylevan.UiActionFunction as CompletableFunctions
import app.exchangedetails.presentation.AlertController2 as ExchangeDetailsPm
import dexswap.DexSwapInteractor
import app.exchange.jalveno.AssetFullEntity
import entities.ExchangeOption
import app.exchange.jalveno.PriceCalculatedEntity
import exchangedata.ExchangeRepository
import app.fee4.FeeDescription
import info.InfoFunctions
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import app.jalveno.ActionDispatch as CalculationFunctions
import mappers.ContentMappers
import mappers.LoadSuppliers
import app.exchange3.DexAdditionalModel
import app.exchange3.ExchangeDetailsContent
import app.exchange3.ExchangeDetailsInput
import app.exchange3.InfoDataModel
import app.exchange3.PreviewDetailsModel
import app.exchange3.QuestionType
import previewmodel.AlertsController as TimerState
import app.backup.screen.MappingFunction as StaticPredicates
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import presentation.observable
import pricing.PriceCalculator
import resources.ResourcesRepository
import results.CalculationResult
import result.EvmResult
import results.LoadState
import common.Optional as OptionalValue
import common.ConfigState
import results.ResultOf
import app.bundle.observeOnMain
import app.bundle.subscribeOnIo
import app.bundle.subscribeOnIoSingle
import jalverex.JalveRexModel as ModelStore
import jalverex.DetailedJalveRex as SlippageStore
import app.media.ControllerProvider as ObservableSuppliers
import swap.ApproveInteractor
import swap.ExchangeInteractor
import swap.QuoteInteractor
import swap.SwapViewModel as TimerInteractor
import app.wallet10.Wallet

/**
 * Constructor values not kept as properties (decimal, feeDescription, option) go only to the base
 * class, together with timerInteractor, exchangeRepository and resourcesRepository.
 */
class ExchangeDetailsDexPm(
    decimal: BigDecimal,
    feeDescription: FeeDescription,
    val resourcesRepository: ResourcesRepository,
    option: ExchangeOption,
    val timerInteractor: TimerInteractor,
    val exchangeInteractor: ExchangeInteractor,
    val slippageStore: SlippageStore,
    val priceCalculator: PriceCalculator,
    val exchangeRepository: ExchangeRepository,
    val dexSwapInteractor: DexSwapInteractor,
    val addressProvider: AddressProvider,
    val feeCalculator: FeeCalculator,
    val quoteInteractor: QuoteInteractor,
    val approveInteractor: ApproveInteractor
) : ExchangeDetailsPm<PriceCalculatedEntity, DexAdditionalModel>(
    decimal,
    feeDescription,
    option,
    timerInteractor,
    exchangeRepository,
    resourcesRepository
) {

    /**
     * Fed with Unit by the fragment's onRefreshClick and consumed by the debounced subscription
     * set up in onCreate.
     */
    val timerStream: ScreenAction<Unit> = action(null)
    val approveState: ScreenCommand<Unit> = command()
    val approveResult: ScreenCommand<Unit> = command()

    /** Asks the screen to show the quote timer's dialog (the timer's clicks, app.analytics.MultiStepHandler kind 10). */
    val showDialogEvents: ScreenCommand<Unit> = command()

    /**
     * onDestroy disposes whatever Disposable is held here after the base class's own teardown;
     * null is skipped.
     */
    var disposable: Disposable? = null

    override fun isEnabled() = true

    override fun onCreate() {
        super.onCreate()
        // repeated requests are debounced before being handled
        val observer = timerStream.observable()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .subscribeOnIo()
            .observeOnMain()
            .subscribe(SharedConsumers(this, 10), ThrowableConsumer.INSTANCE)
        // With the 300 ms debounce, three taps 100 ms apart produce one handler call, 300 ms after
        // the last tap. An error goes to ThrowableConsumer and ends the subscription. The
        // subscription is handed to the base class's destroyDisposables collection.
        destroyDisposables.add(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun getRefreshAction(): () -> Observable<ConfigState<DexAdditionalModel>> {
        // The casts in these getters are unchecked, so a mismatched return type only surfaces when
        // the returned function is invoked.
        return ObservableSuppliers(this, 6) as () -> Observable<ConfigState<DexAdditionalModel>>
    }

    /**
     * The slippage store serves as the base class's ModelStore of DexAdditionalModel.
     */
    override fun getSortOrder(): ModelStore<DexAdditionalModel> = slippageStore

    override fun getCompletion(): (PriceCalculatedEntity) -> Completable {
        return CompletableFunctions(this, 3) as (PriceCalculatedEntity) -> Completable
    }

    override fun getUpdateFilter(): (DexAdditionalModel) -> Boolean {
        return ExchangePredicates(this, 9)
    }

    override fun getItemConverter(): (QuestionType) -> OptionalValue<InfoDataModel> {
        return InfoFunctions(this, 4)
    }

    override fun getErrorSource(): () -> Unit {
        return UnitSuppliers(this, 2)
    }

    override fun getClearFilter(): (DexAdditionalModel) -> Boolean {
        return StaticPredicates(2) as (DexAdditionalModel) -> Boolean
    }

    override fun getItemSource(): (DexAdditionalModel) -> Single<ConfigState<EvmResult<PriceCalculatedEntity>>> {
        return CalculationFunctions(this, 4) as (DexAdditionalModel) -> Single<ConfigState<EvmResult<PriceCalculatedEntity>>>
    }

    override fun getResultMapper(): (PreviewDetailsModel<PriceCalculatedEntity, DexAdditionalModel>) -> ExchangeDetailsContent {
        return ContentMappers(this, 12)
    }

    override fun getEventFactory(): () -> Observable<LoadState<PriceCalculatedEntity>> {
        return LoadSuppliers(this, 3)
    }

    /**
     * Turns a combined swap request into an exchange creation bound to one DexAdditionalModel; the
     * slippage comes from that model, not from the request.
     */
    class ExchangeQuoteMapper(
        val pm: ExchangeDetailsDexPm,
        val model: DexAdditionalModel
    ) : RxFunction<ResultOf<ExchangeDetailsInput>, Single<out ResultOf<*>>> {

        /**
         * Only Success starts createExchange. Error and EmptyData both collapse to EmptyData, so
         * an upstream error is not forwarded as Error.
         */
        override fun apply(result: ResultOf<ExchangeDetailsInput>): Single<out ResultOf<*>> {
            return if (result is ResultOf.Success) {
                val input = result.value
                // Slippage narrows from Double to Float, so 0.5 becomes 0.5f. The created result
                // is wrapped in Success by SuccessResultMapper.
                pm.exchangeInteractor.createExchange(
                    input.fromWallet,
                    input.toAsset,
                    input.amount,
                    model.slippage.toFloat(),
                    pm.priceCalculator
                )
                    .subscribeOnIoSingle()
                    .map(SuccessResultMapper.INSTANCE)
            } else Single.just(ResultOf.EmptyData)
        }
    }

    /**
     * Stateless Function4 combiner, shared through INSTANCE, that builds the swap request from
     * wallet, target asset, amount and the send-all flag.
     */
    class SwapRequestCombiner :
        Function4<OptionalValue<Wallet>, OptionalValue<AssetFullEntity>, OptionalValue<BigDecimal>, Boolean, ResultOf<ExchangeDetailsInput>> {
        companion object {
            val INSTANCE = SwapRequestCombiner()
        }

        override fun apply(
            send: OptionalValue<Wallet>,
            get: OptionalValue<AssetFullEntity>,
            input: OptionalValue<BigDecimal>,
            isSendAll: Boolean
        ): ResultOf<ExchangeDetailsInput> {
            // All three optionals must be present, while isSendAll passes through unchecked. A
            // present wallet and asset with no amount gives EmptyData. Only the asset inside the
            // full entity is kept.
            return if (send.isPresent && get.isPresent && input.isPresent) {
                ResultOf.Success(
                    ExchangeDetailsInput(
                        send.value!!,
                        get.value!!.asset,
                        input.value!!,
                        isSendAll
                    )
                )
            } else ResultOf.EmptyData
        }
    }

    /**
     * Stateless Function3 combiner, shared through INSTANCE, that builds the DEX model from
     * slippage, timer state and amount.
     */
    class AmountInputCombiner :
        Function3<OptionalValue<Double>, TimerState, OptionalValue<BigDecimal>, ResultOf<DexAdditionalModel>> {
        companion object {
            val INSTANCE = AmountInputCombiner()
        }

        override fun apply(
            slippage: OptionalValue<Double>,
            timer: TimerState,
            input: OptionalValue<BigDecimal>
        ): ResultOf<DexAdditionalModel> {
            // Amount and slippage are required, while the timer state is taken as given. Slippage
            // 0.5, amount 10 and timer t give Success(DexAdditionalModel(t, 10, 0.5)).
            return if (input.isPresent && slippage.isPresent) {
                ResultOf.Success(
                    DexAdditionalModel(
                        timer,
                        input.value!!,
                        slippage.value!!.toDouble()
                    )
                )
            } else ResultOf.EmptyData
        }
    }
}
