/*
 * A coroutine continuation that takes an explicit CoroutineContext. On resume it rethrows a failed
 * Result through throwOnFailure and otherwise returns the resumed value unchanged.
 */
package io;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumeOnResultWithContext extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(final Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }

    public ResumeOnResultWithContext(final Continuation continuation, final CoroutineContext context) {
        super(continuation, context);
    }
}
