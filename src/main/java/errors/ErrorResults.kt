package errors

/** A failed step's error as a result (app.erc20.send.FeeTransactionBuilder's error branch hands it on so). */
object ErrorResults {
    /** [value], named [name], must be there; the result is the failure of [error]. */
    fun wrap(value: Any?, name: String, error: Throwable): Result<Nothing> {
        requireNotNull(value) { "$name must not be null" }
        return Result.failure(error)
    }
}
