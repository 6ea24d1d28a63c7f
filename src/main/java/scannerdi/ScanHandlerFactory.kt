package scannerdi

import dagger.internal.Factory
import scanning.ScanHandler

/** The QR scanner graph's Dagger factory of its scan handler; it holds the handler's inputs (app.di2.ScannerComponentImpl); nothing reads it yet. */
class ScanHandlerFactory(
    val module: scannermodule.ScannerModule,
    val settingsFactory: factory.SettingsFactory,
    val settings: Any?,
    val permissions: Any?,
    val router: Any?,
    val transferState: Any?,
    val analytics: Any?,
    val transactionSigner: Any?,
) : Factory<ScanHandler> {
    override fun get(): ScanHandler = ScanHandler()
}
