package transferdi

import arguments.TransferArgumentsModule
import dagger.internal.Factory
import transfer.TransferState

/** Makes the transfer flow's state from the screen's arguments (app.di2.TransferComponentImpl scopes it). */
class TransferStateFactory(
    @JvmField val argumentsModule: TransferArgumentsModule,
    @JvmField val kind: Int,
) : Factory<TransferState> {
    override fun get(): TransferState = TransferState()
}
