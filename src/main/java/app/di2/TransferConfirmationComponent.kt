package app.di2

/** The child graph of the transfer's confirmation (TransferComponentImpl.confirmationComponent), over its parents. */
class TransferConfirmationComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityComponent: ActivityComponent,
    @JvmField val transferComponent: TransferComponentImpl,
)
