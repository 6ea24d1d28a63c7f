/*
 * Shows the QR scanner screen. The init block builds a barcode detector client, onPreCreate
 * injects the presentation model and frame detector from a component keyed by the fragment's
 * arguments, and bindPresenter wires view clicks and model streams to small handler objects.
 * scanBarcodes runs one detection on that client and returns a Task. Injection must come before
 * the view is bound; onDestroy releases the component, and onDestroyView stops the pulse and the
 * pending task.
 */
package app.ui2

import me.dmdev.rxpm.bindTo
import app.media.dipToPxRounded
import app.media.updateMargins
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.adapters.CameraUseCase
import app.selector.ui.CoinClickDispatcher
import addresses.componentStore
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PickImage
import app.extensions.withArgs
import app.base.KeyboardAwareFragment
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import app.media.DimensionUtils
import app.util6.ResultHandler
import app.wallet8.CameraController
import app.wallet8.CameraManager
import barcodeoptions.ScannerOptions
import barcodescanner.BarcodeScannerClient
import barcodescanner.DetectorTask
import barcodescanner.ScannerRegistry
import barcodescanner.ScannerVariant
import barcodetasks.DetectCallable
import me.dmdev.rxpm.PresentationModel as ActionUtils
import callbacks.ContentResultCallback
import com.jakewharton.rxbinding4.view.clicks
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dialogs.DialogWithViewModel
import error.ErrorCodeException
import io.noone.androidwallet.App
import io.noone.androidwallet.databinding.ScreenQrScannerBinding
import io.noone.androidwallet.ui.qrcodescanner.ViewPort
import java.util.concurrent.Executor
import javax.inject.Inject
import mlkitcontext.ScannerContext
import vision.Detection
import visioninput.ScanInput

/**
 * A dialog whose cancellation is allowed or refused by the active flag, through isCancelable.
 */
class QrScanFragment : KeyboardAwareFragment<ActionUtils, ScreenQrScannerBinding>(2131558608), DialogWithViewModel {

    var cameraUseCase: CameraUseCase? = null

    /**
     * Stays null until a camera is bound; while it is null, ScannerCallback changes only the flash
     * icon.
     */
    var cameraManager: CameraController? = null

    val detector: BarcodeScannerClient

    init {
        // QR code format only
        val barcodeScannerOptions = ScannerOptions(256)
        Preconditions.checkNotNull(barcodeScannerOptions, "You must provide a valid BarcodeScannerOptions.")
        val barcodeScannerComponent = ScannerContext.getInstance().get(ScannerRegistry::class.java)

        // Built once per fragment instance, before injection. The detector task comes from the
        // component's scanner cache, looked up by these same options, and the executor comes from
        // its selector. The last argument picks one of two library names depending on whether the
        // bundled variant is present.
        detector = BarcodeScannerClient(
            barcodeScannerOptions,
            barcodeScannerComponent.scannerCache.get(barcodeScannerOptions) as DetectorTask,
            barcodeScannerComponent.executorSelector.provider.get() as Executor,
            zzxa.zzb(if (true != ScannerVariant.isBundled()) "play-services-mlkit-barcode-scanning" else "barcode-scanning")
        )
    }

    /**
     * Cancelled with interruption in onDestroyView if set; the field itself is not cleared there.
     */
    var pendingTask: java.util.concurrent.Future<*>? = null

    /** The camera's pending start, dropped when the camera is restarted (app.navigation.ActionDispatcher kind 5). */
    var cameraFuture: java.util.concurrent.Future<*>? = null

    /** The camera provider's request of the current start; CameraTaskRunnable binds the camera from it. */
    var cameraRequest: CameraManager.Request? = null

    @Inject
    lateinit var qrScanPm: ScanViewModel

    @Inject
    lateinit var barcodeFrameDetector: BarcodeFrameDetector

    override fun createBindingFactory() = ScreenQrScannerBinding::bind

    override fun onPreCreate() {
        // Arguments come from the "ARGS" key that newInstance writes; API 33 and later read them
        // through BundleArgsKt, older versions through the untyped getParcelable. Without arguments
        // no component is made, injection is skipped and the lateinit fields throw on first use.
        App.componentStore.getOrCreate(this, ScopedComponentFactory(if (Build.VERSION.SDK_INT >= 33) BundleArgsKt.readArgs(requireArguments()) else requireArguments().getParcelable<Factory.ScanArgs>(
            "ARGS"
        )))?.inject(this)
    }

    /**
     * Runs one detection. The lock on detector makes the closed check and the submit a single step
     * for every caller that locks the same client. A closed client fails at once with code 14, and
     * this check comes first, so it wins over a too-small image. An image under 32 px on either
     * side fails with code 3: 640 by 24 fails on height, while 32 by 32 passes. Every failure,
     * these two included, reaches ScanFailureLog, and the returned task still fails.
     */
    fun scanBarcodes(input: ScanInput): Task<List<Detection>> {
        val cancellationTokenSource: Task<List<Detection>>
        synchronized(detector) {
            Preconditions.checkNotNull(input, "InputImage can not be null")
            cancellationTokenSource = if (detector.isClosed.get()) {
                Tasks.forException(ErrorCodeException("This detector is already closed!", 14))
            } else if (input.width < 32 || input.height < 32) {
                Tasks.forException(ErrorCodeException("InputImage width and height should be at least 32!",
                    3
                ))
            } else {
                detector.taskQueue.submit(detector.executor,
                    DetectCallable(detector, input), detector.cancellationTokenSource.token)
            }
        }

        val w = input.width
        val h = input.height
        // The success step passes the detections on unchanged.
        return cancellationTokenSource.onSuccessTask { Tasks.forResult(it) }
            .addOnFailureListener(ScanFailureLog)
    }

    /**
     * Returns the injected model, so it is valid only after onPreCreate has run the injection.
     */
    override fun providePresentationModel(): ActionUtils = qrScanPm

    /**
     * Registered as a field initializer, because the activity result API needs this before the
     * fragment is created. The contract is a permission request, and ResultHandler receives the
     * granted flag.
     */
    val pickImageLauncher = registerForActivityResult(PickImage(),
        ResultHandler(this)
    )

    /**
     * Releases the component that onPreCreate got or created, before the superclass teardown.
     */
    override fun onDestroy() {
        App.componentStore.release(this)
        super.onDestroy()
    }

    var active = true

    var cameraSession: CameraManager? = null

    /**
     * Pulses from 0.1 to 1 and back, since repeat mode 2 is ValueAnimator.REVERSE. Each direction
     * takes 500 ms, so a full cycle takes 1000 ms, and it never ends. PulseUpdateListener receives
     * each value. It is built with the fragment, so it exists before any view does.
     */
    val pulseAnimation = ValueAnimator.ofFloat(0.1f, 1f).apply {
        addUpdateListener(PulseUpdateListener(this@QrScanFragment))
        repeatMode = 2
        repeatCount = ValueAnimator.INFINITE
        duration = 500
    }.let { AnimatorSet().apply { playTogether(it) } }

    /** The error line's fade in (app.selector.ui.CoinClickDispatcher kind 1 shows the error with it and hides it by running it back). */
    val messageAnimator: ValueAnimator by lazy {
        // Created on first use, not with the fragment; a single 300 ms pass from 0 to 1 drives the
        // error line's alpha.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            // Skips the update once the view is gone, since the animator can still be running
            // after onDestroyView.
            addUpdateListener { if (view != null) binding.tvError.alpha = it.animatedValue as Float }
        }
    }

    val getContentLauncher = registerForActivityResult(GetContent(),
        ContentResultCallback(this)
    )

    override fun onDestroyView() {
        // The pulse repeats forever, so it is cancelled here to stop updates to a view that is
        // going away; the pending task is cancelled with interruption for the same reason.
        pulseAnimation.cancel()

        val future = pendingTask
        if (future != null) {
            future.cancel(true)
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Places the error line below the scan frame: top = screen height -
        // ViewPort.horizontalMargin + ViewPort.verticalMargin + 10 dp, truncated to Int. With a
        // 2000 px screen, margins of 300 and 100, and 10 dp rounding to 30 px, the result is 1830.
        binding.tvError.updateMargins(
            top = (DimensionUtils.screenHeight(
                requireContext()
            ) - ViewPort.horizontalMargin + ViewPort.verticalMargin + 10.dipToPxRounded()).toInt()
        )
        // Uses the same offset with 30 dp, so the progress bar sits 20 dp below the error line; in
        // the example above, that is 1890.
        binding.progressBar.updateMargins(
            top = (DimensionUtils.screenHeight(
                requireContext()
            ) - ViewPort.horizontalMargin + ViewPort.verticalMargin + 30.dipToPxRounded()).toInt()
        )
        // Uses the injected barcodeFrameDetector, so it relies on onPreCreate having run.
        barcodeFrameDetector.dragHandle = CameraFrameScan(this)
    }

    override fun isCancelable() = active

    /**
     * Emits Unit on cameraReadyState, the relay the close button also feeds, instead of closing
     * the fragment directly.
     */
    override fun dismiss() {
        (presentationModel as ScanViewModel).cameraReadyState.accept(Unit)
    }

    /**
     * Casts to ScanViewModel, so the model returned by providePresentationModel must be of that
     * type.
     */
    override fun bindPresenter(state: ActionUtils) {
        val viewModel = state as ScanViewModel
        // Close, flash and gallery clicks go to model relays; nothing here acts on them directly.
        binding.ivClose.clicks() bindTo viewModel.cameraReadyState
        binding.ivFlash.clicks() bindTo viewModel.flashClicks
        binding.ivGallery.clicks() bindTo viewModel.scanStartedState
        viewModel.messageState bindTo DeliverScanResult(this)
        viewModel.navigateCommand bindTo CloseScanner(this)
        // Both resultCommand and deniedEvents start the camera, each through its own StartCamera
        // handler.
        viewModel.resultCommand bindTo StartCamera(this)
        // A granted camera permission (ResultHandler's answer, through PermissionStatusConsumer) starts the camera.
        viewModel.deniedEvents bindTo StartCamera(this)
        viewModel.scanErrorEvent bindTo OpenGallery(this)
        // Torch state comes back from the model to ScannerCallback mode 0, which swaps the flash
        // icon and switches the torch.
        viewModel.torchState bindTo ScannerCallback(this)
        viewModel.isScanning bindTo ::showLoader
        viewModel.loadingState2 bindTo CoinClickDispatcher(this, 1)
        // A scanned code that fits several networks: the network chooser (the first commit's line names the launcher AlertListMapper).
        viewModel.cameraReadyEvent bindTo NorroNexLauncher(this, viewModel)
    }

    companion object Factory {
        /**
         * Stores args under "ARGS", the key that onPreCreate reads back.
         */
        fun newInstance(args: ScanArgs): QrScanFragment {
            val fragment = QrScanFragment()
            fragment.withArgs("ARGS" to args)
            return fragment
        }

        /**
         * The four ways the scanner can be opened: AssetAddress carries a name and an asset id,
         * and the other three are singletons with no data.
         */
        abstract class ScanArgs : Parcelable {
            class AssetAddress(
                val name: String,
                val assetId: String
            ) : ScanArgs() {
                override fun describeContents(): Int = 0

                /**
                 * Writes name, then assetId; AssetAddressCreator reads them back in that order, so
                 * both sides must change together.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    with(dest) {
                        writeString(name)
                        writeString(assetId)
                    }
                }

                /**
                 * Value equality on both strings, kept in step with hashCode's 31 * name hash +
                 * assetId hash.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is AssetAddress) return false
                    if (name != other.name) return false
                    if (assetId != other.assetId) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = name.hashCode()
                    result = 31 * result + assetId.hashCode()
                    return result
                }

                override fun toString(): String {
                    return "Address(name=$name, assetId=$assetId)"
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<AssetAddress> = AssetAddressCreator()
                }
            }

            object AnyWallet : ScanArgs(), Parcelable {
                override fun describeContents(): Int = 0

                /**
                 * Writes a placeholder int that createFromParcel reads and drops, so both sides
                 * move through the parcel by the same amount.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is AnyWallet) return false
                    return true
                }

                override fun hashCode(): Int = -534425888

                override fun toString(): String = "Any"

                @JvmField
                val CREATOR: Parcelable.Creator<AnyWallet> = object : Parcelable.Creator<AnyWallet> {
                    override fun createFromParcel(parcel: Parcel): AnyWallet {
                        // Returns the singleton itself, so identity holds after unparceling and
                        // the === check in equals stays true.
                        parcel.readInt()
                        return AnyWallet
                    }

                    override fun newArray(size: Int): Array<AnyWallet?> = arrayOfNulls(size)
                }
            }

            object WalletConnectArgs : ScanArgs(), Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is WalletConnectArgs) return false
                    return true
                }

                override fun hashCode(): Int = 1783876440

                override fun toString(): String = "Wc"

                @JvmField
                val CREATOR: Parcelable.Creator<WalletConnectArgs> = object : Parcelable.Creator<WalletConnectArgs> {
                    override fun createFromParcel(parcel: Parcel): WalletConnectArgs {
                        parcel.readInt()
                        return WalletConnectArgs
                    }

                    override fun newArray(size: Int): Array<WalletConnectArgs?> = arrayOfNulls(size)
                }
            }

            object ConnectAccount : ScanArgs(), Parcelable {
                override fun describeContents(): Int = 0

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is ConnectAccount) return false
                    return true
                }

                override fun hashCode(): Int = 552925295

                override fun toString(): String = "ConnectAccount"

                @JvmField
                val CREATOR: Parcelable.Creator<ConnectAccount> = object : Parcelable.Creator<ConnectAccount> {
                    override fun createFromParcel(parcel: Parcel): ConnectAccount {
                        parcel.readInt()
                        return ConnectAccount
                    }

                    override fun newArray(size: Int): Array<ConnectAccount?> = arrayOfNulls(size)
                }
            }
        }
    }

    class AssetAddressCreator : Parcelable.Creator<Factory.ScanArgs.AssetAddress> {
        override fun createFromParcel(parcel: Parcel): Factory.ScanArgs.AssetAddress {
            // Reads name, then assetId, in the order writeToParcel writes them; !! throws if
            // either string comes back null.
            return Factory.ScanArgs.AssetAddress(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Factory.ScanArgs.AssetAddress?> {
            return arrayOfNulls(size)
        }
    }
}
