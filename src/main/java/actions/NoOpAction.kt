package actions

/**
 * The signal the transfer's result step sends when input it needs is missing (app.payment.TransferResultConsumer sends it
 * to the presenter's errorAction, the error the details screen shows): the details screens' error signal.
 */
typealias NoOpAction = app.errors.ErrorMessage
