package backup.usecases;

import java.io.Serializable;

import jo.c_2;
import jo.e_2;

/* compiled from: RecoverFromBackupUseCase.kt */
@e_2(c = "io.noone.backup.domain.usecases.RecoverFromBackupUseCase", f = "RecoverFromBackupUseCase.kt", l = {25, 28}, m = "invoke")
public final class RecoverFromBackupContinuation extends c_2 {
    public int label;
    public Object result;
    public Object L$0;
    public Serializable L$1;
    public Object L$2;
    public final RecoverFromBackupUseCase this$0;

    public RecoverFromBackupContinuation(RecoverFromBackupUseCase recoverFromBackupUseCase, c_2 completion) {
        super(completion);
        this.this$0 = recoverFromBackupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption so invoke continues from the saved label rather than
        // restarting.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
