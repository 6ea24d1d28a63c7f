package app.ui2

import app.utils.domain.SimpleErrorModel
import com.jakewharton.rxrelay3.BehaviorRelay
import io.noone.androidwallet.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.dmdev.rxpm.PresentationModel
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import me.dmdev.rxpm.state
import resources.ResourcesRepository

/** What a scan gave the screen that asked for it: the code's text, or why there is none. */
sealed class ScanResult {
    data class Success(val text: String) : ScanResult()
    data class Error(val cause: Throwable, val message: String) : ScanResult()
}

/** What the camera or a gallery image gave: a code's text (null when the image held none), or no image at all. */
sealed class ScanEvent {
    data class CodeScanned(val raw: String?) : ScanEvent()
    object Cancelled : ScanEvent()
}

/**
 * The QR scanner screen's model (QrScanFragment): the close, flash and gallery buttons, the camera start and the
 * scanned codes. A code found while no other one is being handled closes the screen with it; an image with no code
 * shows the not-found error.
 */
class ScanViewModel(
    val args: QrScanFragment.Factory.ScanArgs,
    val resourcesRepository: ResourcesRepository,
) : PresentationModel() {

    /** The close button and the screen's own dismiss. */
    val cameraReadyState = action<Unit>()
    val flashClicks = action<Unit>()
    /** The gallery button. */
    val scanStartedState = action<Unit>()
    val scanResults = action<ScanEvent>()

    /** The scanned code, handed to the screen that asked for it. */
    val messageState = command<ScanResult>()
    /** Closes the screen. */
    val navigateCommand = command<Unit>()
    /** Starts the camera. */
    val resultCommand = command<Unit>()
    /** Opens the gallery's image picker. */
    val scanErrorEvent = command<Unit>()
    /** Shows the network chooser for a code that fits several networks (QrScanFragment: NorroNexLauncher); nothing posts it. */
    val cameraReadyEvent = command<NorroNexEvent>()

    val torchState = state(false)
    val isScanning = state(false)
    @JvmField val loadingState2 = state(SimpleErrorModel(false))
    val isBusy = state(false)
    /** Scanning is on unless a confirm dialog over the scanner is open (app.analytics.MultiActionHandler kind 6 keeps the three in step). */
    val scanEnabledState = state(true)
    /** Set once the camera is ready to scan (app.wallet.request.CompositeStepHandler mode 5). */
    var ready = false
    /** The assets the scan takes addresses for (app.wallet.litecoin.CompositeFunction picks the wallets by it). */
    val scanConfig = ScanConfig(args)
    /** The last scan's result (app.wallet.litecoin.LtcSyncFunctions kind 5). */
    val scanResult = state<ScanResult>()
    var isScanEnabled = true
    val scanEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)
    /** [scanEnabledRelay] under the name app.ui2.SettingsObserver turns scanning back on by (after hiding the error). */
    @JvmField val visibleSubject: BehaviorRelay<Boolean> = scanEnabledRelay

    /** Signalled when the camera permission's answer is in (app.ui2.PermissionStatusConsumer: granted). */
    @JvmField val deniedEvents = command<Unit>()
    /** The screens the scanner asks to open: the app's permission settings when the camera is refused (app.ui2.PermissionStatusConsumer). */
    @JvmField val actionRelay = command<ui.fragment.Message>()
    /** The camera permission's answer (app.util6.ResultHandler posts it; PermissionStatusConsumer acts on it). */
    @JvmField val permissionState = action<app.permission.PermissionStatus>()

    private val subscriptions = CompositeDisposable()
    private var delivered = false

    override fun onCreate() {
        super.onCreate()
        subscriptions.add(cameraReadyState.observable.subscribe { navigateCommand.accept(Unit) })
        subscriptions.add(flashClicks.observable.subscribe { torchState.accept(!torchState.value) })
        subscriptions.add(scanStartedState.observable.filter { !isBusy.value }.subscribe {
            loadingState2.accept(SimpleErrorModel(false))
            isBusy.accept(true)
            isScanning.accept(true)
            scanErrorEvent.accept(Unit)
        })
        subscriptions.add(scanResults.observable.subscribe(::onScanned))
        subscriptions.add(permissionState.observable.subscribe(PermissionStatusConsumer<Any>(this)))
        resultCommand.accept(Unit)
    }

    private fun onScanned(event: ScanEvent) {
        isScanning.accept(false)
        isBusy.accept(false)
        val text = (event as? ScanEvent.CodeScanned)?.raw
        when {
            event is ScanEvent.Cancelled -> Unit
            text.isNullOrEmpty() -> loadingState2.accept(SimpleErrorModel(true, resourcesRepository.getString(R.string.scan_qr_not_found)))
            else -> if (!delivered && scanEnabledState.value) {
                delivered = true
                messageState.accept(ScanResult.Success(text))
                navigateCommand.accept(Unit)
            }
        }
    }

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }
}
