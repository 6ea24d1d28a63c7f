package app.ui.walletconnect

/** The request dialog's confirm from its list (the rows' big button): the user approves the request. */
class SupportClickAction(private val dialog: WcRequestDialogFragment) : () -> Unit {
    override fun invoke() = (dialog.presentationModel as WcRequestPm).requestState.accept(Unit)
}
