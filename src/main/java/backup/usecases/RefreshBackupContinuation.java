/*
 * Coroutine continuation for RefreshBackupUseCase.refresh. Resuming saves the incoming value, sets
 * label's sign bit, and calls refresh again with a null argument and itself as continuation.
 */
package backup.usecases;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;


import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RefreshBackupUseCase.kt */
@DebugMetadata(c = "io.noone.backup.domain.usecases.RefreshBackupUseCase", f = "RefreshBackupUseCase.kt", l = {37}, m = "refresh-gIAlu-s")
public final class RefreshBackupContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RefreshBackupUseCase this$0;

    public RefreshBackupContinuation(RefreshBackupUseCase refreshBackupUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = refreshBackupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps label's low bits, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        Object refreshResult = this.this$0.refresh(null, this);
        // A suspension marker is passed back as is, while a finished result goes through
        // ResultBox.box first.
        return refreshResult == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshResult : ResultBox.box(refreshResult);
    }
}
