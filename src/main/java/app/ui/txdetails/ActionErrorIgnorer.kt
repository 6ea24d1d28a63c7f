/*
 * Swallows any error from a transaction details action subscription.
 */
package app.ui.txdetails

import io.reactivex.rxjava3.functions.Consumer

object ActionErrorIgnorer : Consumer<Throwable> {
    override fun accept(p0: Throwable) {}
}
