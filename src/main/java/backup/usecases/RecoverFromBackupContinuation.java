/*
 * Continuation for DecryptBackupUseCase.invoke. Each resumption records the value in result, sets
 * label's top bit, and re-enters invoke with a null argument and itself, passing the return value
 * straight back.
 */
package backup.usecases;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: RecoverFromBackupUseCase.kt */
@DebugMetadata(c = "io.noone.backup.domain.usecases.RecoverFromBackupUseCase", f = "RecoverFromBackupUseCase.kt", l = {25, 28}, m = "invoke")
public final class RecoverFromBackupContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // L$0 to L$2 are public slots left untouched here, so any values they carry are set by other
    // code.
    public Object L$0;
    public Serializable L$1;
    public Object L$2;
    public final DecryptBackupUseCase this$0;

    public RecoverFromBackupContinuation(DecryptBackupUseCase recoverFromBackupUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recoverFromBackupUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
