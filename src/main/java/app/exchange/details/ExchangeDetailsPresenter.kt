package app.exchange.details

import app.selector.ui.ActionDispatcher
import app.navigation.SwitchLambdaFunction
import actions.RequestDispatcher
import app.asset2.TaskDispatcher
import app.bundle.observeOnMainObservable
import app.bundle.subscribeOnIoObservable
import app.exchange.jalveno.AssetFullEntity
import app.exchange.jalveno.JalvenoFullEntity
import app.exchange.jalveno.JalvenoInputEntity
import app.exchange.jalveno.JalvenoOption as CharacterFilter
import app.exchange3.ExchangeAddressesModel
import app.exchange3.ExchangeDetailsContent
import app.exchange3.ExchangeDetailsInput
import app.exchange3.ExchangeTimer
import app.exchange3.InfoDataModel
import app.exchange3.PreviewDetailsModel
import app.exchange3.QuestionType
import app.exchange3.TimerInputModel
import app.exchangedetails.presentation.AlertController2
import app.fee4.FeeDescription
import app.wallet10.Wallet
import common.ConfigState
import common.EvmResult
import common.Optional
import content.ContentMapper
import jalverex.CardanoTokenJalveRex
import app.mapping2.DispatchFunction as InfoMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import java.math.BigDecimal
import repository.AssetsRepository
import repository.WalletsRepository
import resources.ResourcesRepository
import rxutils.HolderFactory
import rxutils.RelayFactory
import swap.SwapViewModel
import me.dmdev.rxpm.state as stateOf
import me.dmdev.rxpm.command
import app.exchange.jalveno.BaseTransferCriteria

abstract class ExchangeDetailsPresenter<T : BaseTransferCriteria>(
    criteriaStep: BigDecimal,
    feeDescription: FeeDescription,
    private val resourcesRepository: ResourcesRepository,
    characterFilter: CharacterFilter,
    private val swapViewModel: SwapViewModel,
    private val cache: CardanoTokenJalveRex,
    val walletRepository: WalletsRepository,
    assetsRepository: AssetsRepository
) : AlertController2<JalvenoFullEntity<T>, TimerInputModel>(
    criteriaStep, feeDescription, characterFilter, swapViewModel, assetsRepository, resourcesRepository
) {

    abstract fun createRequestMapper(): (JalvenoInputEntity) -> Single<ConfigState<EvmResult<JalvenoFullEntity<T>>>>

    override fun isEnabled() = false
    @JvmField val stateHolder = RelayFactory.create(this, null)
    val balanceSubscription = HolderFactory.create(this)
    val rateSubscription = HolderFactory.create(this)

    /** Prices an exchange's pair again in the swap form, one load at a time (app.wallet.ripple.WalletStateCombiner kind 12). */
    val rateLoader by lazy { RateLoader(swapViewModel, io.reactivex.rxjava3.disposables.SerialDisposable().also { untilDestroy.add(it) }) }

    /** The transfer's load state: Ready once the load came (app.exchange.LoginActionHandler kind 5, app.media.LoadingViewFactory kind 1). */
    val state = stateOf<states.ScreenState>()

    /** Whether the transfer still loads (LoginActionHandler kind 5 and [onLoadError] clear it). */
    val isLoading = stateOf(false)

    /** The screen's argument, the picked swap option ([mapper]), as app.jalveno.SwapActionHandler kind 12 reads its quote's time range. */
    val args: CharacterFilter get() = mapper

    /** The transfer's request ended, whatever came of it (app.payment.TransferResultConsumer): loading ends. */
    fun hideLoading() = isLoading.accept(false)

    /** [hideLoading] under the name the fixed-rate order step calls it by (app.eltetro.ResultHandler). */
    fun stopLoading() = hideLoading()

    /** The order was created and stored (app.eltetro.ResultHandler; the details screen shows the processing dialog). */
    val successCommand = command<Unit>()

    /** The order request came back empty (app.eltetro.ResultHandler). */
    val emptyResultCommand = command<Unit>()

    /** The error the screen shows, under the name the transfer's result step sends it to (app.payment.TransferResultConsumer). */
    val errorAction get() = errors

    /** The load failed (app.exchange.RefreshActionHandler kind 3): loading ends and the screen shows the error. */
    fun onLoadError() {
        isLoading.accept(false)
        errors.accept(app.errors.ErrorMessage)
    }


   
    /**
     * The state subscription is added to disposables after super.initialize(), so it lives as long
     * as the other subscriptions the base class owns.
     */
    override fun bindStreams() {
        super.bindStreams()
        // The work is subscribed on the IO scheduler and observed on the main thread, so
        // TaskDispatcher runs on the main thread.
        disposables.add(
            stateHolder.observable.subscribeOnIoObservable().observeOnMainObservable()
                .subscribe(TaskDispatcher(this, 1),
                    ErrorLogger)
        )
    }

    override fun getRefreshAction(): () -> Observable<ConfigState<TimerInputModel>> = InputStateProvider(this)

    @Suppress("UNCHECKED_CAST") override fun getUpdateFilter(): (TimerInputModel) -> Boolean = SwitchLambdaFunction(1) as (TimerInputModel) -> Boolean
    @Suppress("UNCHECKED_CAST") override fun getItemConverter(): (QuestionType) -> Optional<InfoDataModel> = InfoMapper(1) as (QuestionType) -> Optional<InfoDataModel>
    /**
     * This filter always returns false for every input.
     */
    override fun getClearFilter(): (TimerInputModel) -> Boolean = { false }
    override fun getItemSource(): (TimerInputModel) -> Single<ConfigState<EvmResult<JalvenoFullEntity<T>>>> =
        RequestDispatcher(this, 5)

    override fun getResultMapper(): (PreviewDetailsModel<JalvenoFullEntity<T>, TimerInputModel>) -> ExchangeDetailsContent =
        @Suppress("UNCHECKED_CAST") (ContentMapper(this, 2) as (PreviewDetailsModel<JalvenoFullEntity<T>, TimerInputModel>) -> ExchangeDetailsContent)

    override fun getSortOrder() = cache

    /**
     * Both address requests run and the zip emits only when both succeed; if either fails, the
     * zipped Single fails. The first address is always the send side and the second the get side.
     */
    fun zipAddresses(
        sendWallet: Wallet,
        getWallet: Wallet,
    ): Single<ExchangeAddressesModel> = Single.zip(
        walletRepository.getAddress(sendWallet),
        walletRepository.getAddress(getWallet),
        AddressPairCombiner)

    class SendResultMapper<T : BaseTransferCriteria>(private val presenter: ExchangeDetailsPresenter<T>) :
        Function<ConfigState<ExchangeDetailsInput>, Single<ConfigState<EvmResult<JalvenoFullEntity<T>>>>> {
        // Only SwapReady input builds a request. Idle, empty and any other states give SwapIdle
        // without calling createRequestMapper.
        override fun apply(result: ConfigState<ExchangeDetailsInput>): Single<ConfigState<EvmResult<JalvenoFullEntity<T>>>> =
            (result as? ConfigState.SwapReady<ExchangeDetailsInput>)?.let {
                val input = it.value
                // createRequestMapper is called anew for each emission, so a subclass may return a
                // fresh function each time.
                presenter.createRequestMapper()(JalvenoInputEntity(
                    input.sendWallet, input.getAsset.identifier, input.input, input.isSendAll
                ))
            } ?: Single.just(ConfigState.SwapIdle)
    }

    object AddressPairCombiner :
        BiFunction<String, String, ExchangeAddressesModel> {
        override fun apply(sendAddress: String, getAddress: String) = ExchangeAddressesModel(sendAddress, getAddress)
    }

    /**
     * The form is ready only when the send wallet, the target asset and the amount are all
     * present. isSendAll alone never makes it ready.
     */
    object SendFormCombiner : Function4<Optional<Wallet>, Optional<AssetFullEntity>, Optional<BigDecimal>, Boolean, ConfigState<ExchangeDetailsInput>> {
        override fun apply(
            send: Optional<Wallet>,
            get: Optional<AssetFullEntity>,
            input: Optional<BigDecimal>,
            isSendAll: Boolean,
        ): ConfigState<ExchangeDetailsInput> = if (send.isPresent && get.isPresent && input.isPresent) {
            // The !! calls cannot fail here, because presence was checked in the condition.
            ConfigState.SwapReady(
                ExchangeDetailsInput(
                    send.value!!,
                    get.value!!.asset,
                    input.value!!,
                    isSendAll)
            )
        } else {
            ConfigState.SwapIdle
        }
    }

    /**
     * An absent amount gives SwapIdle whatever the timer holds.
     */
    object AmountCombiner : BiFunction<ExchangeTimer, Optional<BigDecimal>, ConfigState<TimerInputModel>> {
        override fun apply(
            timer: ExchangeTimer,
            input: Optional<BigDecimal>
        ): ConfigState<TimerInputModel> = if (input.isPresent) ConfigState.SwapReady(
            TimerInputModel(
                timer,
                input.value!!
            )
        )
        else ConfigState.SwapIdle
    }


    /** The swap details' preview pieces (app.jalveno.SwapActionHandler kind 12): from the screen's resources, the fee row styled as the fee preview's. */
    val previewMapper: app.exchange.preview.SwapPreviewMapper
        get() = app.exchange.preview.SwapPreviewMapper(resourcesRepository, cache.feeLabel)

    /** The swap form as the send request zips it (app.selector.ui.ActionLambda kind 5). */
    val formState: app.exchange.details.SwapFormState get() = app.exchange.details.SwapFormState(swapViewModel)
}
