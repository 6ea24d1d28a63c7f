package app.main.rx

import app.alerts2.LockOption
import app.alerts2.ValidationResult
import app.base.BasePresenter
import app.bundle.sha512Hex
import app.credentials.CredentialGatewayHolder
import app.credentials.LoginCredentialsUseCase
import app.device.DeviceGateway
import app.domain.login.LogoutFromBackupAlertUseCase
import app.event.UiEvent
import app.models.AuthDestination
import app.models.BackupType
import app.models.CallerType
import app.wallet.sync.CredentialBootstrap
import app.wallet.sync.CredentialCheckUseCase
import app.wallet.sync.CredentialHolder
import app.wallet.sync.CredentialHolder2
import backup.BackupUiController
import backup.usecases.RefreshBackupUseCase
import common.Optional
import devices.gateway.DeviceGatewayHolder
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import me.dmdev.rxpm.widget.inputControl
import resources.ResourcesRepository
import ui.fragment.Message

/**
 * The PIN check screen's model (app.main.rx.CheckPinFragment): the PIN (or password) typed is compared with the one
 * stored with the wallet (kept as its SHA-512); a right one posts the message for [destination] (createMessage), a
 * wrong one counts a mistake and shows the error. The keypad's extra key is backspace while something is typed.
 */
class PinController(
    val loginCredentialsUseCase: LoginCredentialsUseCase,
    val destination: AuthDestination,
    val backupType: Optional<*>,
    val deviceGateway: DeviceGateway,
    val biometricProvider: DeviceGatewayHolder,
    val credentialHolder: CredentialHolder,
    val credentialCheckUseCase: CredentialCheckUseCase,
    val credentialHolder2: CredentialHolder2,
    val credentialBootstrap: CredentialBootstrap,
    val resourcesRepository: ResourcesRepository,
    val credentialGatewayHolder: CredentialGatewayHolder,
    val refreshBackupUseCase: RefreshBackupUseCase,
    val backupUiController: BackupUiController,
    val logoutUseCase: LogoutFromBackupAlertUseCase,
) : BasePresenter() {

    /**
     * The form the PIN graph's Dagger factory (app.auth.di.AuthFlowProvider) builds, with the app's utilities in
     * eleventh place; the biometric reading goes through app.util.AppUtils itself, so the instance is not kept.
     */
    constructor(
        loginCredentialsUseCase: LoginCredentialsUseCase,
        destination: AuthDestination,
        backupType: Optional<*>,
        deviceGateway: DeviceGateway,
        biometricProvider: DeviceGatewayHolder,
        credentialHolder: CredentialHolder,
        credentialCheckUseCase: CredentialCheckUseCase,
        credentialHolder2: CredentialHolder2,
        credentialBootstrap: CredentialBootstrap,
        resourcesRepository: ResourcesRepository,
        @Suppress("UNUSED_PARAMETER") appUtils: app.util.AppUtils,
        credentialGatewayHolder: CredentialGatewayHolder,
        refreshBackupUseCase: RefreshBackupUseCase,
        backupUiController: BackupUiController,
        logoutUseCase: LogoutFromBackupAlertUseCase,
    ) : this(
        loginCredentialsUseCase, destination, backupType, deviceGateway, biometricProvider, credentialHolder,
        credentialCheckUseCase, credentialHolder2, credentialBootstrap, resourcesRepository, credentialGatewayHolder,
        refreshBackupUseCase, backupUiController, logoutUseCase,
    )

    /** The keypad's extra key. */
    enum class ButtonType { NOTHING, FACE, FINGERPRINT, BACKSPACE }

    private val credentialGateway get() = loginCredentialsUseCase.credentialGateway

    val pinInput = inputControl()

    /** The PIN typed so far, as app.analytics.MultiStepHandler (kind 7) reads it before adding a digit (app.pin.PinInputHandler). */
    val pinRelay: io.reactivex.rxjava3.core.Observable<String> get() = pinInput.text.observable

    /** The PIN typed and where the stored ones are read (app.erc20.send.PipelineStep kind 5 checks the first against them). */
    val pinCode get() = pinRelay
    val pinChecker get() = credentialGateway
    val lockOption = state(LockOption.SIX_DIGITS)
    val pinLength = state(0)
    val biometricButtonVisible = state(false)
    val keyboardButton = state(ButtonType.NOTHING)
    val biometricToggle = state(false)
    val biometricEnabled = state(false)
    val loadingState = state(false)
    val progressVisible = state(false)
    val overlayText = state("")
    val hintText = state("")
    val infoText = state("")
    val logoutButtonModel = state<LogoutButtonVisibilityModel>()
    /** Signalled on a PIN event (app.wallet.litecoin.LitecoinActionHandler kind 6). */
    val event = command<Unit>()

    /** A wrong entry: the screen shakes the dots. */
    val errorCommand = command<Unit>()
    val messageCommand = command<String>()
    /**
     * Bound by the screen to app.selector.ui.ActionLambda kind 3, which opens the asset selector for the Buy screen
     * (app.swap2.BuyFragment) and takes no PIN check: nothing is sent on it; the screen closes through [dismiss].
     */
    val navigateCommand = command<Unit>()
    /** The screen asks for the fingerprint or face. */
    val authenticateCommand = command<Unit>()
    val selectorCommand = command<Unit>()
    /** What a right PIN leads to: the message handed up to the navigation. */
    val messageEvents get() = uiEvents
    /** The success state the screen shows after a right PIN. */
    val alertEvents = command<BalanceAlertState>()

    val digitClicks = action<String>()
    val pinActionClicks = action<Unit>()
    val actionButtonClicks = action<Unit>()
    val logoutClicks = action<Unit>()
    val toolbarActionClicks = action<Unit>()
    val closeClicks = action<Unit>()
    val infoTextClicks = action<Unit>()
    /** Asks for the biometric prompt (app.cylevan.RequestDispatcher kind 3); not again while one is showing. */
    val biometricPromptEvent = action<Unit>()

    /** Whether the biometric prompt is showing: from its request until it fails or succeeds. */
    val biometricPromptShown = state(false)

    val biometricFailed = action<Unit>()
    val biometricSucceeded = action<Unit>()

    /** The running PIN check, disposed on an error (DisposingErrorHandler). */
    var subscription: Disposable? = null

    private val caller = CallerType.from(destination)

    override fun bindStreams() {
        disposables.addAll(
            credentialGateway.observeLockState().toObservable().subscribe({
                lockOption.accept(it)
                logoutButtonModel.accept(LogoutButtonVisibilityModel(caller, it))
            }, PrintStackTraceErrorConsumer),
            pinInput.text.observable.map { it.length }.subscribe(pinLength.consumer),
            pinInput.text.observable.map { if (it.isEmpty()) ButtonType.NOTHING else ButtonType.BACKSPACE }
                .subscribe(PinStateConsumer(this)),
            digitClicks.observable.subscribe { digit -> onDigit(digit) },
            pinActionClicks.observable.map(PinStateProvider(this)).subscribe { type ->
                when (type) {
                    ButtonType.BACKSPACE -> pinInput.text.accept(pinInput.text.value.dropLast(1))
                    ButtonType.FACE, ButtonType.FINGERPRINT -> authenticateCommand.accept(Unit)
                    else -> {}
                }
            },
            actionButtonClicks.observable.subscribe { check(pinInput.text.value) },
            toolbarActionClicks.observable.subscribe(BiometricToggleConsumer(this)),
            closeClicks.observable.subscribe { dismiss() },
            logoutClicks.observable.subscribe { uiEvents.accept(UiEvent.ShowLogoutDialog) },
            biometricSucceeded.observable.subscribe { ModeSwitchConsumer(ValidationResult.CORRECT, this).accept(lockOption.value) },
            biometricPromptEvent.observable.subscribe {
                biometricPromptShown.accept(true)
                authenticateCommand.accept(Unit)
            },
            biometricFailed.observable.mergeWith(biometricSucceeded.observable).subscribe { biometricPromptShown.accept(false) },
        )
    }

    /** A digit typed: a PIN of the lock option's length is checked at once. */
    private fun onDigit(digit: String) {
        val option = lockOption.value
        val next = pinInput.text.value + digit
        if (next.length > option.maxLength) return
        pinInput.text.accept(next)
        if (option != LockOption.PASS && next.length == option.maxLength) check(next)
    }

    /** Compares the entry with the stored PIN; the result goes through ModeSwitchConsumer. */
    fun check(pin: String) {
        val option = lockOption.value
        if (pin.length < option.minLength) return
        subscription?.dispose()
        progressVisible.accept(true)
        subscription = credentialGateway.observeCredentials().firstOrError()
            .map { credentials -> credentials.any { it.pin == sha512Hex(pin) } }
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ right ->
                progressVisible.accept(false)
                if (right) {
                    ModeSwitchConsumer(ValidationResult.CORRECT, this).accept(option)
                } else {
                    pinInput.text.accept("")
                    errorCommand.accept(Unit)
                    // The screen shows it (a toast); it stays for another try.
                    messageCommand.accept(resourcesRepository.getString(io.noone.androidwallet.R.string.pin_mismatch))
                    credentialGateway.observeMistakesCounter().firstOrError()
                        .flatMapCompletable { credentialGateway.setMistakesCounter(it + 1) }
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, PrintStackTraceErrorConsumer)
                        .also { disposables.add(it) }
                }
            }, DisposingErrorHandler(this))
    }

    /** A right PIN: the mistakes are forgotten. */
    fun onPinCorrect() {
        disposables.add(credentialGateway.setMistakesCounter(0).subscribeOn(Schedulers.io()).subscribe({}, PrintStackTraceErrorConsumer))
    }

    /** The message a right PIN hands up for [destination]; the backup's screen gets which backup was asked for. */
    fun createMessage(lockOption: LockOption, success: Boolean): Message =
        UiEvent.BackupConfirmScreen(if (success) pinInput.text.value else null, destination,
            Optional(backupType.value as BackupType?))

    /** Closes the screen: the navigation goes back (MainActivity). */
    fun dismiss() = uiEvents.accept(UiEvent.Back)

    /** Where the check leads, as app.asset2.MultiActionHandler (kind 5) reads it. */
    val lock: AuthDestination get() = destination

    /** Runs the logout a check for [AuthDestination.Logout] was asked for. */
    val launcher = LogoutLauncher(this)

    /** Forgets the entry and a check still running. */
    fun reset() {
        subscription?.dispose()
        pinInput.text.accept("")
    }

    /** The PIN pad again, empty, with no biometric prompt over it. */
    fun showPin() {
        pinInput.text.accept("")
        biometricPromptShown.accept(false)
    }

    companion object {
        /** Biometrics are offered only while they are switched on for the check. */
        @JvmStatic
        fun isBiometricLocked(owner: PinController): Boolean = !owner.biometricToggle.value

        /** Whether the biometric prompt asked for by [biometricPromptEvent] is still showing. */
        @JvmStatic
        fun isBiometricPromptShown(owner: PinController): Boolean = owner.biometricPromptShown.value
    }
}
