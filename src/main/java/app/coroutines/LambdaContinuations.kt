@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Runs a suspend lambda that is not a compiled coroutine on its first resume; its second resume gives its result. */
internal class RestrictedLambdaContinuation<T>(
    private val block: suspend T.() -> Unit,
    private val receiver: T,
    completion: Continuation<Unit>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            (block as Function2<T, Continuation<Unit>, Any?>).invoke(receiver, this as Continuation<Unit>)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}

/** The same as [RestrictedLambdaContinuation], for a completion with a non-empty [context]. */
internal class ContextLambdaContinuation<T>(
    completion: Continuation<Unit>,
    context: CoroutineContext,
    private val block: suspend T.() -> Unit,
    private val receiver: T
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            (block as Function2<T, Continuation<Unit>, Any?>).invoke(receiver, this as Continuation<Unit>)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}

/** Wraps a completion with an empty context; resuming it hands the result on. */
internal class RestrictedSuspendContinuation(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/** Wraps a completion with a non-empty [context]; resuming it hands the result on. */
internal class ContextSuspendContinuation(completion: Continuation<Any?>, context: CoroutineContext) :
    ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
