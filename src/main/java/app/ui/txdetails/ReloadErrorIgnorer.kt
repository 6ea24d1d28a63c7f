/*
 * Swallows any error from a transaction details reload subscription.
 */
package app.ui.txdetails

import io.reactivex.rxjava3.functions.Consumer

object ReloadErrorIgnorer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {}
}
