package provision

import dagger.internal.Factory
import transfer.TransferState

/** The QR scanner graph's Dagger factory of the transfer state a scanned code fills (app.di2.ScannerComponentImpl scopes it). */
class TransferStateProvision(val module: scannermodule.ScannerModule, val kind: Int) : Factory<TransferState> {
    override fun get(): TransferState = TransferState()
}
