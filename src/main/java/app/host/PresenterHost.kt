package app.host

/**
 * A screen shown as a sheet over another (app.cylevan.CyleVanDialog): it feeds the sheet's own dialog events (its
 * dismissal) into its model, and says whether the user may dismiss it.
 */
interface PresenterHost {
    /** Binds the sheet's dialog-level events to the model. */
    fun observeDialogEvents()

    /** Whether the sheet may be dismissed by the user now. */
    fun isDismissible(): Boolean
}
