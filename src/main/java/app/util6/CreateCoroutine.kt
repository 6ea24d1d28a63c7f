package app.util6

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** Creates, without starting it, the coroutine of the suspending [block] over [receiver], finishing in [completion]. */
@Suppress("UNCHECKED_CAST")
fun createCoroutine(block: kotlin.jvm.functions.Function2<*, *, *>, receiver: Any?, completion: Continuation<*>): Continuation<Unit> =
    (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion as Continuation<Any?>)
