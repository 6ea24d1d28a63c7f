package scanner

/** The QR scanner's presentation model (app.di2.ScannerComponentImpl); nothing reads it yet. */
class ScannerPm(
    val callback: ScannerFragment.Request.Callback,
    val permissions: Any?,
    val scanHandler: scanning.ScanHandler,
    val cameraController: camera.CameraController,
    val analytics: Any?,
    val toaster: Any?,
    val resources: Any?,
    val qrParser: send.QrParser,
    val locale: Any?,
    val strings: Any?,
)
