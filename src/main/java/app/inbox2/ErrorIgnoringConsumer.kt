/*
 * Discards any error it receives.
 */
package app.inbox2

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorIgnoringConsumer : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {}
}
