package scannerdi

import dagger.internal.Factory
import scanning.ScanHandler

/** The QR scanner graph's Dagger factory of its scan handler; it holds the handler's inputs (app.di2.ScannerComponentImpl); nothing reads it yet. */
class ScanHandlerFactory(
    val module: scannermodule.ScannerModule,
    val settingsFactory: factory.SettingsFactory,
    val settings: javax.inject.Provider<app.settings2.AppSettings>,
    val permissions: javax.inject.Provider<common.PermissionChecker>,
    val router: javax.inject.Provider<navigation.Router>,
    val transferState: Factory<transfer.TransferState>,
    val analytics: app.analytics.Analytics,
    val transactionSigner: javax.inject.Provider<app.transaction.TransactionSigner>,
) : Factory<ScanHandler> {
    override fun get(): ScanHandler = ScanHandler()
}
