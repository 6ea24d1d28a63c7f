package app.pin

import app.alerts2.LockOption
import app.analytics.SettingsAnalytics
import app.base.BasePresenter
import app.wallet.sync.CredentialProviderUseCase
import io.reactivex.rxjava3.core.Single
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import resources.ResourcesRepository
import usecase.SchedulerProvider
import wallet.create.WalletDependencies

/**
 * The PIN (or password) a user sets: typed once in [PinStep.SET], repeated in
 * [PinStep.CONFIRM]; a match is published on [pinTarget] and the screen's flow ([flow]) is reported
 * to the navigation with the chosen PIN, a mismatch shows [PinStep.ERROR] and starts over.
 */
class PinViewModel(
    val flow: PinScreen.Caller,
    val settingsAnalytics: SettingsAnalytics,
    private val resourcesRepository: ResourcesRepository,
) : BasePresenter() {

    enum class PinStep { SET, CONFIRM, ERROR, SUCCESS }

    /** The animation the screen plays: entering, progress, reset of the dots, error shake. */
    enum class State { ENTER, PROGRESS, RESET, ERROR }

    val step = state(PinStep.SET)
    val lockOption = state(LockOption.SIX_DIGITS)
    val firstPin = state("")
    val confirmPin = state("")
    val labelTarget = state<String>()
    val message = state("")
    val progressTarget = state(0)
    val busyTarget = state(false)
    val submitEnabled = state(false)
    val hasInput = state(false)
    val pinLength = state(0)
    val toggleState = state(false)

    /* What the PIN's submit step (PinSubmitMapper) saves through: the stored credentials' gateway. */
    private val credentialGateway by lazy { App.appComponent.credentialGatewayProvider.get() }
    /** The failed entries' counter and blocking time, cleared by a PIN typed right. */
    val credentials by lazy { PinCredentials(credentialGateway) }
    /** A new wallet's credential is saved through these (FeeSuggestionMapper kind 0). */
    val walletDeps by lazy { WalletDependencies(credentialGateway, SchedulerProvider()) }
    /** A changed PIN is stored through this (DispatchHandler kind 13). */
    val credentialUseCase by lazy { CredentialProviderUseCase(credentialGateway) }

    /** The stored credential's user id, read once (app.analytics.CallbackAdapter kind 3 pairs the new PIN with it). */
    val pinProvider: () -> Single<String> = { credentialGateway.observeCredentials().firstOrError().map { it.first().userId } }

    /** The PIN both entries agreed on. */
    val pinTarget = command<String>()
    /** The tick shortly before an error returns to SET: the screen clears what was typed. */
    val dispatchTarget = command<Unit>()
    val completeEvent = command<Unit>()
    /** The wallet-creation step the finished PIN hands on: the lock option chosen (PinViewModelCompleteConsumer). */
    val walletCreationEvent = command<app.event.WalletCreationEvent>()

    val digitClicks = action<String>()
    val backspaceClicks = action<Unit>()
    val passwordInput = action<String>()
    val submitClicks = action<Unit>()
    val lockOptionClicks = action<LockOption>()
    /** The picked lock option's action under the name app.flow3.ValueDispatcher kind 5 hands a choice to (as PinScreen does). */
    val selectedLockOption get() = lockOptionClicks
    val toggleClicks = action<Unit>()

    /** The title for a step: what to type, and whether it is a PIN or a password. */
    fun buildLabel(lockOption: LockOption, step: PinStep): String = resourcesRepository.getString(
        when {
            // The lock screen and the backup's PIN check ask for the PIN already set (their flow checks it).
            (flow == PinScreen.Caller.UNLOCK || flow == PinScreen.Caller.BACKUP) && step != PinStep.ERROR ->
                if (lockOption == LockOption.PASS) R.string.pin_enter_password else R.string.pin_enter_pin
            step == PinStep.SET -> if (lockOption == LockOption.PASS) R.string.pin_create_password else R.string.pin_create_pin
            step == PinStep.CONFIRM -> if (lockOption == LockOption.PASS) R.string.pin_repeat_password else R.string.pin_repeat_pin
            step == PinStep.ERROR -> R.string.pin_mismatch
            else -> R.string.key_success
        }
    )

    override fun onCreate() {
        super.onCreate()
        disposables.addAll(
            step.observable.subscribe(PinStateConsumer(this)),
            step.observable.switchMap { if (it == PinStep.CONFIRM) confirmPin.observable else firstPin.observable }
                .subscribe(PinLengthWatcher(this)),
            digitClicks.observable.subscribe(DigitInputConsumer(this)),
            passwordInput.observable.subscribe(PasswordInputConsumer(this)),
            submitClicks.observable.subscribe(ConfirmPinConsumer(this)),
            backspaceClicks.observable.map { step.value }.subscribe(PinViewModelStepConsumer(this)),
            lockOptionClicks.observable.subscribe(PinViewModelResetConsumer(this)),
            toggleClicks.observable.subscribe(PinViewModelToggleConsumer(this)),
            pinTarget.observable.subscribe(PinSuccessConsumer(this)),
            // The chosen PIN goes to the navigation with the flow it was set for.
            pinTarget.observable.map { pin -> Pair("", pin) }.subscribe(PinResultConsumer(this)),
        )
    }

    /* This model's stream consumers under the names the merged screen callbacks use (app.transaction.preview
       TxDetailsCallbacks kind 2, TxDetailsHandlers kind 5, TxDetailsSideEffects kind 2: backspace lifts the step). */
    class PinViewModelConsumer(viewModel: PinViewModel) : io.reactivex.rxjava3.functions.Consumer<Unit> by PinViewModelCompleteConsumer(viewModel)
    class PinStateAction(viewModel: PinViewModel) : io.reactivex.rxjava3.functions.Consumer<Unit> by PinViewModelToggleConsumer(viewModel)
    class PinStateLifter(private val viewModel: PinViewModel) : io.reactivex.rxjava3.functions.Function<Unit, PinStep> {
        override fun apply(click: Unit): PinStep = viewModel.step.value
    }
    class PinActionConsumer(viewModel: PinViewModel) : io.reactivex.rxjava3.functions.Consumer<PinStep> by PinViewModelStepConsumer(viewModel)
}
