package repositories

/** How the send screen (app.exchange4.AmountSendPresenter) words the send checks' problems; app.ui.send2.ValidationErrorMapper does it. */
interface PriceTicker {
    /** What the send checks found, as the amount form shows it (app.exchange4.ValidationResultObserver). */
    fun toErrors(state: app.alerts2.ExceptionListState.ExceptionList): SendErrors
}

/**
 * The amount form's answer to the send checks: the labels of the fee row's buttons (error, loading, the fee, its caption),
 * a notice under the form, [limitsCheck] when the daily limit asks for a PIN check, and [amountError] when the amount is wrong.
 * A null part leaves that part of the form as it is.
 */
class SendErrors(
    val feeError: app.wallet.send.ButtonLabel? = null,
    val feeLoading: app.wallet.send.ButtonLabel? = null,
    val fee: app.wallet.send.ButtonLabel? = null,
    val feeLabel: app.wallet.send.ButtonLabel? = null,
    val notice: String? = null,
    val limitsCheck: Unit? = null,
    val amountError: Unit? = null,
)
