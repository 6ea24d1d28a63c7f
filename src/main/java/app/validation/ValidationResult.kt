package app.validation

/** The outcome of a check (ui.send.confirm.ValidationResultHandler): the accepted [Success.value], or the refusal's [Failure.value]. */
sealed class ValidationResult {
    data class Success(val value: Any?) : ValidationResult()

    data class Failure(val value: Any?) : ValidationResult()
}
