package app.ui2

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.media.hide
import app.media.show
import app.wallet8.CameraManager
import com.google.android.gms.tasks.OnFailureListener
import io.noone.androidwallet.App
import session2.SessionsFragment
import timber.log.Timber
import visioninput.ScanInput

/*
 * The QR scanner's steps that the first commit kept only as branches of merged classes (app.navigation.ActionDispatcher
 * kind 5, AlertsActionDispatcher kind 4, ScreenActionHandler, MenuActionHandler, bottomsheet.navigator.ActionHandler kind 4,
 * app.actions.InitSupplier kind 5), written for QrScanFragment.
 */

/** The screen's component: its model for the arguments the screen was opened with, and the camera frames' detector. */
class QrScanComponent(private val args: QrScanFragment.Factory.ScanArgs) {
    /** The form that names the root graph and the graph's closeables (app.actions.InitSupplier kind 5): the model reads the root itself. */
    constructor(parent: app.di2.AppComponent, closeables: tx.Closeables, args: QrScanFragment.Factory.ScanArgs) : this(args)

    fun inject(fragment: QrScanFragment) {
        fragment.qrScanPm = ScanViewModel(args, App.appComponent.resourcesRepository)
        fragment.barcodeFrameDetector = BarcodeFrameDetector()
    }
}

/** Makes the scanner's component for the arguments read from its "ARGS" (null when they are missing). */
class ScopedComponentFactory(private val args: QrScanFragment.Factory.ScanArgs?) : () -> QrScanComponent? {
    override fun invoke(): QrScanComponent? = args?.let(::QrScanComponent)
}

/**
 * Takes camera frames, crops each to the viewport's QR frame (scaled from the view's size to the frame's) and hands
 * the crop to [dragHandle].
 */
class BarcodeFrameDetector {
    var frameWidth = 0
    var frameHeight = 0
    var qrFrame: RectF? = null
    var dragHandle: ((ScanInput) -> Unit)? = null

    fun analyze(frame: Bitmap) {
        val box = qrFrame
        val crop = if (box == null || frameWidth == 0 || frameHeight == 0) {
            Rect(0, 0, frame.width, frame.height)
        } else {
            val sx = frame.width.toFloat() / frameWidth
            val sy = frame.height.toFloat() / frameHeight
            Rect((box.left * sx).toInt(), (box.top * sy).toInt(), (box.right * sx).toInt(), (box.bottom * sy).toInt())
                .apply { intersect(0, 0, frame.width, frame.height) }
        }
        dragHandle?.invoke(ScanInput(Bitmap.createBitmap(frame, crop.left, crop.top, crop.width(), crop.height())))
    }
}

/** A camera frame's first code goes to the model; frames without one are skipped. */
class CameraFrameScan(private val fragment: QrScanFragment) : (ScanInput) -> Unit {
    override fun invoke(input: ScanInput) {
        fragment.scanBarcodes(input).addOnSuccessListener { detections ->
            detections.firstOrNull()?.detector?.rawValue?.let {
                fragment.qrScanPm.scanResults.accept(ScanEvent.CodeScanned(it))
            }
        }
    }
}

/** Starts the camera: the previous binding goes, then the camera's frames are bound to the detector. */
class StartCamera(private val fragment: QrScanFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.cameraManager?.unbind()
        val request = CameraManager.getInstance(fragment.requireContext())
        request.addListener({
            if (fragment.view != null) {
                val session = request.get()
                fragment.cameraSession = session
                fragment.cameraManager = session.bindToLifecycle(fragment.viewLifecycleOwner, fragment.barcodeFrameDetector::analyze)
            }
        }, ContextCompat.getMainExecutor(fragment.requireContext()))
    }
}

/** The gallery button opens the image picker. */
class OpenGallery(private val fragment: QrScanFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = fragment.getContentLauncher.launch("image/*")
}

/**
 * A scanned code goes back to the screen that opened the scanner: a WalletConnect scan's link to the sessions screen,
 * which pairs with it; any other to the screen that takes scans (the XRP deletion form's address).
 */
class DeliverScanResult(private val fragment: QrScanFragment) : (ScanResult) -> Unit {
    override fun invoke(result: ScanResult) {
        if (result !is ScanResult.Success) return
        val screens = fragment.parentFragmentManager.fragments
        if (fragment.qrScanPm.args == QrScanFragment.Factory.ScanArgs.WalletConnectArgs) {
            screens.filterIsInstance<SessionsFragment>().lastOrNull()?.submitPairingUri(result.text)
        } else {
            screens.filterIsInstance<StateBindingHost>().lastOrNull()?.onScanResult(result.text)
        }
    }
}

/** Closes the scanner. */
class CloseScanner(private val fragment: QrScanFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        if (!fragment.parentFragmentManager.isStateSaved) fragment.parentFragmentManager.popBackStack()
    }
}

/** The pulse animation's value is the loader's alpha. */
class PulseUpdateListener(private val fragment: QrScanFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (fragment.view != null) fragment.binding.progressBar.alpha = animation.animatedValue as Float
    }
}

/** A failed detection is logged; its caller handles it too. */
object ScanFailureLog : OnFailureListener {
    override fun onFailure(e: Exception) {
        Timber.w(e, "QR detection failed")
    }
}

fun QrScanFragment.showLoader(visible: Boolean) {
    if (visible) binding.progressBar.show() else binding.progressBar.hide()
}
