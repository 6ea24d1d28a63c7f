package error

/**
 * Several failures of one operation reported as one; the first is the cause, the others are
 * attached as suppressed.
 */
class ErrorList(val errors: List<Throwable>) : Exception(errors.firstOrNull()?.message, errors.firstOrNull()) {
    init {
        errors.drop(1).forEach { addSuppressed(it) }
    }
}
