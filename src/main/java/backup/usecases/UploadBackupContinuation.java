package backup.usecases;

import backup.upload.UploadBackupUseCase;

import bo.n_2;

import io.a_2;

import jo.c_2;
import jo.e_2;

/* compiled from: UploadBackupUseCase.kt */
@e_2(c = "io.noone.backup.domain.usecases.UploadBackupUseCase", f = "UploadBackupUseCase.kt", l = {17}, m = "invoke-gIAlu-s")
public final class UploadBackupContinuation extends c_2 {
    public int label;
    public Object result;
    public final UploadBackupUseCase this$0;

    public UploadBackupContinuation(UploadBackupUseCase uploadBackupUseCase, c_2 completion) {
        super(completion);
        this.this$0 = uploadBackupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so invoke reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object invokeResult = this.this$0.invoke(null, this);
        // A finished value is wrapped in n_2, while the suspension marker is returned unchanged.
        return invokeResult == a_2.COROUTINE_SUSPENDED ? invokeResult : new n_2<>(invokeResult);
    }
}
