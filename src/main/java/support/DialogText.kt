package support

/** A support email to write: recipient, subject and body (SendEmailSupportScreen opens the mail app with it). */
data class DialogText(val email: String, val subject: String, val text: String)
