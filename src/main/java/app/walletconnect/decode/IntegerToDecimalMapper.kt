/*
 * Wraps each BigInteger, unchanged, in the optional type so it can serve as an RxJava mapping
 * function; no conversion happens.
 */
package app.walletconnect.decode

import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger
import common.Optional as Some

object IntegerToDecimalMapper : Function<BigInteger, Some<BigInteger>> {

    override fun apply(value: BigInteger): Some<BigInteger> =
        Some(value)
}
