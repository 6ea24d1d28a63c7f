package app.core

    /**
     * Consumer that drops every error it receives.
     */
    class ErrorConsumer<T> : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        // Errors are ignored.
        override fun accept(t: Throwable) {
        }

        companion object {
            @JvmField
            val INSTANCE = ErrorConsumer<Any>()
        }
    }
