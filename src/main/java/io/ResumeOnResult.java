package io;

import result.ResultKt;

import continuations.RestrictedContinuation;

import coroutines.Continuation2;

/**
 * Continuation that resumes its caller with the result value.
 */
public final class ResumeOnResult extends RestrictedContinuation {
    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failed result is rethrown here; on success the value passes through unchanged.
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResumeOnResult(final Continuation2 continuation) {
        super(continuation);
    }
}
