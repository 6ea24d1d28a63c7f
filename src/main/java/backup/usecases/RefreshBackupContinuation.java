package backup.usecases;

import bo.n_2;

import io.a_2;

import jo.c_2;
import jo.e_2;

/* compiled from: RefreshBackupUseCase.kt */
@e_2(c = "io.noone.backup.domain.usecases.RefreshBackupUseCase", f = "RefreshBackupUseCase.kt", l = {37}, m = "refresh-gIAlu-s")
public final class RefreshBackupContinuation extends c_2 {
    public int label;
    public Object result;
    public final RefreshBackupUseCase this$0;

    public RefreshBackupContinuation(RefreshBackupUseCase refreshBackupUseCase, c_2 completion) {
        super(completion);
        this.this$0 = refreshBackupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so refresh reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object refreshResult = this.this$0.refresh(null, this);
        // A finished value is wrapped in n_2, while the suspension marker is returned unchanged.
        return refreshResult == a_2.COROUTINE_SUSPENDED ? refreshResult : new n_2<>(refreshResult);
    }
}
