package app.support

import support.DialogText

/** The support email to write: its recipient, subject and text. */
sealed class SupportEmailResult {
    data class Success(val email: DialogText) : SupportEmailResult()
}
