/*
 * Takes errors from the profile-sync subscription and does nothing with them.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.Consumer

object StartupErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
