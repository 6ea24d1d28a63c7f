/*
 * Prints the stack trace of a failed page request, then passes the error to the loader's current
 * state.
 */
package app.paging

import io.reactivex.rxjava3.functions.Consumer as e_2

class ErrorConsumer<T>(val owner: PageLoader<T>) : e_2<Any> {
    override fun accept(value: Any) {
        value as Throwable
        value.printStackTrace()
        owner.state.onError(value)
    }
}
