/*
 * Prints each received error's stack trace.
 */
package app.inbox2

import io.reactivex.rxjava3.functions.Consumer

internal object StackTraceLogger : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    throwable.printStackTrace()
  }
}
