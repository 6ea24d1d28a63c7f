package failures

/** Turns a result the chain can't go on with into a failure (app.cylevan.ActionHandler: an empty list). */
object Failures {
    @JvmStatic
    fun fail(error: Throwable): Nothing = throw error
}
