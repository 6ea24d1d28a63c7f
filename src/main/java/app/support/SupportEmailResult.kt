package app.support

import support.DialogText

/** The support email to write: its recipient, subject and text. */
sealed class SupportEmailResult {
    data class Success(val email: DialogText) : SupportEmailResult()
    /** The email could not be had (the unsupported-dapp dialog's NavigationEventConsumer posts the error). */
    data class Failure(val error: Throwable) : SupportEmailResult()
}
