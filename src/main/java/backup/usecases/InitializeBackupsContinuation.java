/*
 * Continuation for InitializeBackupsUseCase.authenticateGoogleDrive. invokeSuspend saves the
 * resumed value, sets label's sign bit, and calls that method again with itself, returning
 * whatever it returns.
 */
package backup.usecases;

import backup.setup.InitializeBackupsUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: InitializeBackupsUseCase.kt */
@DebugMetadata(c = "io.noone.backup.domain.usecases.InitializeBackupsUseCase", f = "InitializeBackupsUseCase.kt", l = {17, 18}, m = "authenticateGoogleDrive")
public final class InitializeBackupsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // Public slot of the use case type that this class never reads or writes.
    public InitializeBackupsUseCase L$0;
    public final InitializeBackupsUseCase this$0;

    public InitializeBackupsContinuation(InitializeBackupsUseCase initializeBackupsUseCase, ContinuationImpl completion) {
        super(completion);
        this.this$0 = initializeBackupsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 2 becomes 0x80000002 here, and its low bits still read 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.authenticateGoogleDrive(this);
    }
}
