package errors

/** An error line of a list screen (ExchangeDetailsController.showError): its text and whether it shows. */
data class ErrorState(
    val title: String? = null,
    val message: String? = null,
    val visible: Boolean = false,
)
