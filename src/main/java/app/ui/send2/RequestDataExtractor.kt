/*
 * Unwraps an Optional into a RippleWallet; an empty value throws NullPointerException.
 */
package app.ui.send2

import app.data.Optional
import io.reactivex.rxjava3.functions.Function
import ripple.RippleWallet

object RequestDataExtractor : Function<Optional<*>, RippleWallet> {
    override fun apply(t: Optional<*>): RippleWallet = t.value!! as RippleWallet
}
