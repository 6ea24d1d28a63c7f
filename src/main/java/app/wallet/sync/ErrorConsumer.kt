/*
 * Discards every throwable it receives and does nothing with it.
 */
package app.wallet.sync

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {

    }
}
