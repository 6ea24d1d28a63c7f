package app.ui2

/**
 * Runs when the camera provider of [QrScanFragment.cameraRequest] is ready (kind 0): while the screen's view exists,
 * the camera's frames are bound to the frame detector for the view's lifetime.
 */
class CameraTaskRunnable(private val fragment: QrScanFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val request = fragment.cameraRequest ?: return
                if (fragment.view == null) return
                val session = request.get()
                fragment.cameraSession = session
                fragment.cameraManager = session.bindToLifecycle(fragment.viewLifecycleOwner, fragment.barcodeFrameDetector::analyze)
            }
        }
    }
}
