/*
 * Holds a result that is either known now or produced by a suspending call, so callers can always
 * await it, while synchronous reads through value work only for the constant form. AsyncValue
 * reads throw an error with setup instructions instead. UNIT is one shared constant for operations
 * without a result.
 */
package app.db.value

import app.db.async.AwaitAsListCoroutine

sealed interface Value<out T> {

    suspend fun await(): T

    val value: T

    class ConstantValue<out T>(override val value: T) : Value<T> {
        override suspend fun await() = value

        override fun equals(other: Any?): Boolean {
            return other is ConstantValue<*> && other.value == value
        }

        override fun hashCode() = value.hashCode()

        override fun toString() = "Value(value=$value)"
    }

    class AsyncValue<out T>(val getter: suspend () -> T) : Value<T> {
        /**
         * The getter runs again on every await and nothing is cached, so repeated awaits repeat
         * the work.
         */
        override suspend fun await() = getter.invoke() as T

        override val value: T
            get() = throw IllegalStateException(
                """
                The driver used with SQLDelight is asynchronous, so SQLDelight should be configured for
                asynchronous usage:

                sqldelight {
                  databases {
                    MyDatabase {
                      generateAsync = true
                    }
                  }
                }
                """.trimIndent()
            )

        override fun equals(other: Any?): Boolean {
            // Two async values are equal only when their getter objects are equal.
            return other is AsyncValue<*> && other.getter == getter
        }

        override fun hashCode() = getter.hashCode()

        override fun toString() = "AsyncValue(getter=$getter)"
    }

    companion object {
        val UNIT: Value<Unit> = ConstantValue(Unit)
    }
}
