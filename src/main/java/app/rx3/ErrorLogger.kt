package app.rx3

/**
 * Prints the stack trace of each error it receives to standard error.
 */
object ErrorLogger : mn.e_2<Throwable> {

    override fun accept(t: Throwable) =
            t.printStackTrace()
}
