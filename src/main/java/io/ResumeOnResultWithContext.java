package io;

import result.ResultKt;

import continuations.ContextContinuation;

import coroutines.Continuation2;
import coroutines.CoroutineContext;

/**
 * Same as ResumeOnResult, but carries an explicit coroutine context.
 */
public final class ResumeOnResultWithContext extends ContextContinuation {
    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failed result is rethrown here; on success the value passes through unchanged.
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResumeOnResultWithContext(final Continuation2 continuation, final CoroutineContext context) {
        super(continuation, context);
    }
}
