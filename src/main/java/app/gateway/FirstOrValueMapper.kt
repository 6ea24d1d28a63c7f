/*
 * One mapper with three modes, each exposed as a constant. Kind 0 gives the first UserProfile of a
 * list, kind 1 gives that profile's fiat, and any other kind unwraps an Optional into a
 * BigInteger. Empty lists and empty Optionals throw instead of yielding null.
 */
package app.gateway

import common.Optional
import db.UserProfile
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

class FirstOrValueMapper(
    val kind: Int,
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> (value as List<*>).first() as UserProfile
        1 -> ((value as List<*>).first() as UserProfile).fiat
        else -> (value as Optional<*>).value!! as BigInteger
    }

    companion object {
        @JvmField
        val FIRST_PROFILE = FirstOrValueMapper(0)

        @JvmField
        val PROFILE_FIAT = FirstOrValueMapper(1)

        @JvmField
        val BIG_INTEGER_VALUE = FirstOrValueMapper(2)
    }
}
