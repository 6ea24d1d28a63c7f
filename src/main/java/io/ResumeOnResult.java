/*
 * A coroutine continuation step that, when resumed, rethrows a failed Result through
 * throwOnFailure and otherwise returns the resumed value unchanged.
 */
package io;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResumeOnResult extends RestrictedContinuationImpl {
    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResumeOnResult(final Continuation continuation) {
        super(continuation);
    }
}
