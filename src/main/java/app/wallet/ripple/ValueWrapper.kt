/*
 * RxJava mapper that wraps each fee in an Optional, the form the combiner takes.
 */
package app.wallet.ripple

import common.Optional
import io.reactivex.rxjava3.functions.Function
import ripple.RippleFee

object ValueWrapper : Function<RippleFee, Optional<RippleFee>> {
    override fun apply(t: RippleFee) = Optional(t)
}
