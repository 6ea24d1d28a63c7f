/*
 * Takes errors from the presenter's deep-link subscription and does nothing with them.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.Consumer

object DeepLinkErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
