package app.di2

/** The child graph of the transfer's dialogs (TransferComponentImpl.dialogComponent, kind 1), over its parents. */
class TransferDialogComponent(
    @JvmField val appComponent: AppComponent,
    @JvmField val activityComponent: ActivityComponent,
    @JvmField val transferComponent: TransferComponentImpl,
    @JvmField val kind: Int,
)
