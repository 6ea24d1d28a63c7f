/*
 * Unwraps an Optional's BigInteger, throwing if it is empty or holds another type.
 */
package app.gateway

import app.common.Optional
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

object BigIntegerMapper : Function<Optional<*>, BigInteger> {
    override fun apply(t: Optional<*>): BigInteger = t.value!! as BigInteger
}
