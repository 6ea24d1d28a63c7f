package app.exchange4

/** Where the send screen goes next (SendAmountModel.navigationCommand). */
sealed class UiAction {
    /** Signing the send on a Ledger device, which the host connects to. */
    class NavigateToConnectToLedger(val address: String) : UiAction()

    /** Back to the screen before the send screen (after a sent transaction). */
    object GoPreviousFragment : UiAction()
}
