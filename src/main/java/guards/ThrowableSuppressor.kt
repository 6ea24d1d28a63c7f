package guards

/** State checks for app.wallet.send2's futures. */
object ThrowableSuppressor {
    /** Throws an IllegalStateException with [message] unless [expression] holds. */
    @JvmStatic
    fun check(message: String, expression: Boolean) {
        check(expression) { message }
    }
}
