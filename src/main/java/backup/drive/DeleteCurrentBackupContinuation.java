/*
 * Keeps the coroutine state of BackupStorageDataGateway.deleteCurrentBackup between suspensions.
 * The cachedGateway field holds the gateway across a resume, and result receives the value each
 * resume brings.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = {134, 135}, m = "deleteCurrentBackup")
public final class DeleteCurrentBackupContinuation extends ContinuationImpl {
    public int label;
    public BackupStorageDataGateway cachedGateway;
    public Object result;
    public final BackupStorageDataGateway gateway;

    public DeleteCurrentBackupContinuation(BackupStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking label with the sign bit tells the resumed call to continue from the recorded
        // step rather than start over.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.deleteCurrentBackup(this);
    }
}
