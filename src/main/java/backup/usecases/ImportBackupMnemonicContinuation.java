/*
 * Coroutine continuation for MnemonicBackupUseCase.invoke. Resuming stores the value in result,
 * sets label's sign bit, and re-enters invoke with null for both arguments and itself as
 * continuation, returning its result unboxed.
 */
package backup.usecases;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ImportBackupMnemonicUseCase.kt */
@DebugMetadata(c = "io.noone.backup.domain.usecases.ImportBackupMnemonicUseCase", f = "ImportBackupMnemonicUseCase.kt", l = {27, 29, 20}, m = "invoke")
public final class ImportBackupMnemonicContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // The L$, Z$ and I$ fields are public slots that nothing in this class reads or writes; only
    // outside code touches them.
    public Object L$0;
    public Object L$1;
    public Serializable L$2;
    public Serializable L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public boolean Z$0;
    public int I$0;
    public final MnemonicBackupUseCase this$0;

    public ImportBackupMnemonicContinuation(MnemonicBackupUseCase importBackupMnemonicUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = importBackupMnemonicUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, null, this);
    }
}
