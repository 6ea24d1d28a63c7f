package transferdi

import arguments.TransferArgumentsModule
import dagger.internal.Factory
import transfer.TransferState

/** Makes the transfer flow's state (app.di2.TransferComponentImpl scopes it); get() discards the screen's arguments it holds (nothing reads the product's members). */
class TransferStateFactory(
    @JvmField val argumentsModule: TransferArgumentsModule,
    @JvmField val kind: Int,
) : Factory<TransferState> {
    override fun get(): TransferState = TransferState()
}
