/*
 * Coroutine continuation for UploadBackupUseCase.invoke. On each resumption it keeps the incoming
 * value in result, flags label, and re-enters invoke with a null argument and itself.
 */
package backup.usecases;

import backup.upload.UploadBackupUseCase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: UploadBackupUseCase.kt */
@DebugMetadata(c = "io.noone.backup.domain.usecases.UploadBackupUseCase", f = "UploadBackupUseCase.kt", l = {17}, m = "invoke-gIAlu-s")
public final class UploadBackupContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UploadBackupUseCase this$0;

    public UploadBackupContinuation(UploadBackupUseCase uploadBackupUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = uploadBackupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.this$0.invoke(null, this);
        // COROUTINE_SUSPENDED goes back unchanged so the caller stays suspended. Any completed
        // value is wrapped by ResultBox.box.
        return invokeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeResult : ResultBox.box(invokeResult);
    }
}
