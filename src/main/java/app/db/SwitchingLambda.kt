/*
 * A one-argument function that picks its body by kind: 0 bumps a counter held by the captured
 * object, 1 invokes the captured value, anything else binds into the argument statement.
 */
package app.db

import C1.e_2
import kotlin.jvm.internal.Lambda
import up.l_2
import java.util.concurrent.atomic.AtomicInteger

// One-argument function whose body is chosen by kind
class SwitchingLambda(
    @JvmField val captured: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            val counter = (captured as PinFragment).counter as AtomicInteger
            // The result is the counter's value from before the increment.
            counter.getAndIncrement()
        }
        1 -> {
            (captured as l_2.b_2.a).invoke()
        }
        else -> {
            val statement = it as e_2
            statement.g(0, true)
            statement.bindString(1, captured as String)
            Unit
        }
    }
}
