package app.rx3

import analytics.AnalyticsParamProvider
import app.analytics.SendCryptoTracker
import app.analytics3.AssetParamsRepositoryImpl
import app.exchange4.SendState as SendForm
import app.wallet.sync.SyncManager
import app.transfer.Transaction
import app.email.EmailProvider
import app.support.ConfirmRepository
import app.wallet10.Wallet
import common.Optional
import io.noone.androidwallet.App
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.base.BasePresenter
import feature.support.SendEmailSupportScreen
import kotlinx.coroutines.rx3.rxSingle
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import resources.ResourcesRepository
import result.EvmResult

/**
 * The model of the send confirm sheet (SendConfirmFragment): what the send form holds ([feeRepository]: wallet, amount,
 * receiver, memo) is shown for a last look with its fee ([feeText]); Confirm broadcasts it through [send] (the send screen's
 * broadcast: the transaction hash, or why it failed), then the sheet shows the sent amount and the hash, or the failure.
 * Done closes the sheet and the send screen. A sent transaction is reported to [analytics] (send_tx_created, with the asset's
 * analytics parameters that [contactRepository] reads) before the sheet shows it, and the sending wallet is synced again
 * ([walletRepository], ConfirmResultConsumer) a few seconds later. Support, on the sent panel, opens the support email
 * (contactSupportCoroutine) in the mail app.
 */
class SendConfirmPm(
    val feeRepository: SendForm,
    override val resources: ResourcesRepository,
    private val feeText: String,
    override val analytics: SendCryptoTracker = SendCryptoTracker(App.appComponent.analyticsTracker),
    override val contactRepository: AnalyticsParamProvider = AssetParamsRepositoryImpl(App.appComponent.assetsGatewayProvider.get()),
    override val walletRepository: SyncManager = App.appComponent.dataStoreProvider.get(),
    private val send: () -> Single<Result<String>>,
) : BasePresenter(), SendConfirmModel {

    private val wallet: Wallet get() = feeRepository.currentWallet()

    val confirmState = state<SendState.ReadyState>()
    val successState = state<SendState.SuccessState>()
    /** A send the chain refused (the first commit renders it as "pending or failed"). */
    val feeState = state<SendState.ErrorState>()
    /** Asks the sheet to close, with the send screen under it. */
    val closeCommand = command<Unit>()

    /** Whether a Confirm's send is still waiting for its result. */
    private var sending = false

    /** Confirm: the form is sent once; its result replaces the confirm state. */
    val contentButtonClicks = action<Unit> {
        filter { !sending && confirmState.valueOrNull != null && successState.valueOrNull == null }
            .doOnNext { sending = true }
            .switchMapSingle { send().onErrorReturn { Result.failure(it) }.flatMap(::reported).observeOn(AndroidSchedulers.mainThread()).map(::result).doFinally { sending = false } }
            .doOnNext { state ->
                when (state) {
                    is SendState.SuccessState -> {
                        successState.accept(state)
                        ConfirmResultConsumer(this@SendConfirmPm).accept(SendConfirmScreenState.Success(state.hash))
                    }
                    is SendState.ErrorState -> feeState.accept(state)
                    else -> Unit
                }
            }
    }
    /** Done, on the sent state. */
    val primaryButtonClicks = action<Unit> { doOnNext { closeCommand.accept(Unit) } }
    /** Retry, on the failed state: the form is shown again for another Confirm. */
    val textButtonClicks = action<Unit> { doOnNext { showForm() } }
    /** Support, on the sent panel: the support email opens in the mail app. */
    val secondaryButtonClicks = action<Unit> {
        switchMapSingle { rxSingle { contactSupportCoroutine(this@SendConfirmPm) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { uiEvents.accept(SendEmailSupportScreen(it)) }
    }
    val assetMapper = action<Unit>()
    /** Confirm under the name the first commit's OnboardingStateBinder binds the button to. */
    val confirmAction get() = contentButtonClicks

    /** The first commit's sheet steps put their events here (ContactSupportConsumer, SendResultConsumer). */
    val actions = java.util.concurrent.LinkedBlockingQueue<Any>()
    /** The support email that the first commit's contactSupportCoroutine asks for. */
    val supportRequest = ConfirmRepository(EmailProvider(resources))
    /** The screen states that the first commit's ConfirmResultConsumer hands on. */
    val resultRelay = state<SendConfirmScreenState>()
    /** The pending delayed step of the first commit's DelayedClearConsumer, disposed by the next pair that does not match. */
    var sendDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    /** Seconds left of the fee's 30-second window, counted down by DelayedClearConsumer's timer (app.asset2.TaskDispatcher). */
    val secondsLeft = state<Long>()

    /** A new fee window began: the form is shown again with its fee. */
    fun refresh() = showForm()

    /** An optimal gas fee (the first commit's SendViewModel.isOptimalFee, asked by DelayedClearConsumer). */
    fun isOptimalFee(fee: app.alerts2.Fee): Boolean = fee is app.alerts2.Fee.GasFee && fee.level == app.fee.FeeLevel.OPTIMAL

    override fun onCreate() {
        super.onCreate()
        showForm()
    }

    private fun showForm() {
        val memo = feeRepository.memo.value.orEmpty().ifEmpty { null }
        confirmState.accept(
            ConfirmStateCombiner(this).apply(
                wallet, feeRepository.amount.value!!, feeText, feeRepository.address.value.orEmpty(), false, Optional(memo)
            )
        )
    }

    /** The broadcast's [outcome] as the first commit's send result; a sent one is reported first (ConfirmDataMapper). */
    @Suppress("UNCHECKED_CAST")
    private fun reported(outcome: Result<String>): Single<EvmResult<Transaction>> {
        val from = wallet
        val data: EvmResult<Transaction> = outcome.fold(
            { hash ->
                EvmResult.EvmSuccess(
                    Transaction("", feeRepository.address.value.orEmpty(), hash, feeRepository.amount.value!!, null, "", from, null)
                )
            },
            { EvmResult.EvmFailure(it) },
        )
        return ConfirmDataMapper(this, SendTxCreatedTracker(this)).apply(data) as Single<EvmResult<Transaction>>
    }

    /** The sheet's state for the send result, through the first commit's result mapper. */
    private fun result(data: EvmResult<Transaction>): SendState = ConfirmResultMapper(this, data).apply(wallet)
}
