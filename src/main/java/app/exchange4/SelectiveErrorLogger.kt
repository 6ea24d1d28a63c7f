/*
 * Kind 0 (silent) swallows throwables; any other kind, such as 1 (printing), prints their stack
 * trace.
 */
package app.exchange4

class SelectiveErrorLogger(private val kind: Int) : mn.e_2<Throwable> {
    override fun accept(t: Throwable) {
        when (kind) {
            0 -> {}
            else -> t.printStackTrace()
        }
    }

    companion object {
        val silent: SelectiveErrorLogger = SelectiveErrorLogger(0)
        val printing: SelectiveErrorLogger = SelectiveErrorLogger(1)
    }
}
