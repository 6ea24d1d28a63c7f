package transferdi

import app.di2.TransferConfirmationComponent
import app.di2.TransferDialogComponent
import transfer.TransferFragment

/** The transfer screen's graph (app.di2.TransferComponentImpl is the generated one). */
interface TransferComponent {
    fun confirmationComponent(): TransferConfirmationComponent

    fun dialogComponent(): TransferDialogComponent

    fun inject(transferFragment: TransferFragment)
}
