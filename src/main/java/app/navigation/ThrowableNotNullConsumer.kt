/*
 * Casts each received value to Throwable and otherwise does nothing with it.
 */
package app.navigation

object ThrowableNotNullConsumer : mn.e_2<Any> {
    override fun accept(function: Any) {
        function as Throwable
    }
}
