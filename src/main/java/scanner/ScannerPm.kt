package scanner

/** The QR scanner's presentation model (app.di2.ScannerComponentImpl); nothing reads it yet. */
class ScannerPm(
    val callback: ScannerFragment.Request.Callback,
    val permissions: common.PermissionChecker,
    val scanHandler: scanning.ScanHandler,
    val cameraController: camera.CameraController,
    val analytics: app.analytics.Analytics,
    val toaster: app.ui.popup.ToastNotifier,
    val resources: resources.ResourcesRepository,
    val qrParser: send.QrParser,
    val locale: java.util.Locale,
    val strings: util.StringProvider,
)
