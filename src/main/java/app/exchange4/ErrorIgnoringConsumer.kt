/*
 * Discards received throwables whatever its kind; instance (0) and otherInstance (1) differ only
 * in that stored number.
 */
package app.exchange4

class ErrorIgnoringConsumer(private val kind: Int) : mn.e_2<Throwable> {
    override fun accept(t: Throwable) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        val instance: ErrorIgnoringConsumer = ErrorIgnoringConsumer(0)
        val otherInstance: ErrorIgnoringConsumer = ErrorIgnoringConsumer(1)
    }
}
