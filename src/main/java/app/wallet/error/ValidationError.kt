package app.wallet.error

/** The outcome of checking a send's input (SendInputValidator): valid, or the first field left empty. */
enum class ValidationError {
    VALID,
    EMPTY_AMOUNT,
    EMPTY_ADDRESS,
}
