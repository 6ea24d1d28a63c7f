package guards

/** State checks for app.wallet.send2's futures. */
object ThrowableSuppressor {
    /** Throws an IllegalStateException with [message] unless [expression] holds. */
    @JvmStatic
    fun check(message: String, expression: Boolean) {
        check(expression) { message }
    }

    /** Returns [value], or throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?, message: Any): T = value ?: throw NullPointerException(message.toString())
}
