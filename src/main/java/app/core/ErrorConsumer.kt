/*
 * Swallows every throwable it receives; the companion object and INSTANCE both act as such
 * do-nothing consumers.
 */
package app.core

    class ErrorConsumer<T> : mn.e_2<Throwable> {
        // Errors are ignored.
        override fun accept(t: Throwable) {
        }

        companion object : mn.e_2<Throwable> by ErrorConsumer<Any>() {
            @JvmField
            val INSTANCE = ErrorConsumer<Any>()
        }
    }
