/*
 * Stores the progress of BackupStorageDataGateway.getCurrentBackup across its suspensions. Each
 * resume records the delivered value and re-enters getCurrentBackup with this continuation.
 * cachedGateway preserves the gateway between steps.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = {91, 94, 95, 98}, m = "getCurrentBackup")
public final class GetCurrentBackupContinuation extends ContinuationImpl {
    public int label;
    public BackupStorageDataGateway cachedGateway;
    public Object result;
    public final BackupStorageDataGateway gateway;

    public GetCurrentBackupContinuation(BackupStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the resume, while the lower bits keep pointing at the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getCurrentBackup(this);
    }
}
