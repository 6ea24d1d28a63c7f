package send

import arguments.TransferArgumentsModule
import dagger.internal.Factory
import transaction.TransferValidator

/** Makes the transfer's validator (app.di2.TransferComponentImpl scopes it); get() discards the flow's state and the Cardano address check it holds (nothing reads the product's members). */
class TransferValidatorFactory(
    @JvmField val argumentsModule: TransferArgumentsModule,
    @JvmField val transferState: Any?,
    @JvmField val cardanoAddressFactory: Any?,
    @JvmField val kind: Int,
) : Factory<TransferValidator> {
    override fun get(): TransferValidator = TransferValidator()
}
