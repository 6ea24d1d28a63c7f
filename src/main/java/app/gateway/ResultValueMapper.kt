/*
 * Unwraps an enabled fee state's value, which must be a SessionItem, into its asset list; a null
 * value throws.
 */
package app.gateway

import app.asset4.Asset as Cryptocurrency
import app.fees.FeeState
import app.exchange.jalveno.SessionItem
import io.reactivex.rxjava3.functions.Function

object ResultValueMapper : Function<FeeState, List<Cryptocurrency>> {

    override fun apply(t: FeeState): List<Cryptocurrency> {
        return (t.value!! as SessionItem).value
    }
}
