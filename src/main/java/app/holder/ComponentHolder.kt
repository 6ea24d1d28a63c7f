package app.holder

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Iterates the values a suspending block yields (tx.FieldUtils.createHolder starts the block in it as [step]): asking
 * for the next value runs the block until it yields one, and the block waits there until the value after it is asked for.
 */
class ComponentHolder<T> : Iterator<T>, Continuation<Unit> {
    /** Where the block goes on from; null once it has finished. */
    @JvmField
    var step: Continuation<Unit>? = null
    private var ready = false
    private var done = false
    private var next: T? = null

    /** Hands [value] to the iterator and waits until it has been taken. */
    suspend fun yield(value: T) {
        next = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { c ->
            step = c
            COROUTINE_SUSPENDED
        }
    }

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            val s = step ?: return false
            step = null
            s.resumeWith(Result.success(Unit))
        }
        return ready
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        @Suppress("UNCHECKED_CAST")
        return next as T
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        done = true
    }
}
