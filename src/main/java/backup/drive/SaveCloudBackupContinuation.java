/*
 * Holds the progress of BackupStorageDataGateway.saveCloudBackup across its suspensions. The
 * replace flag, the SaltEnvelope request and cachedGateway hold working values that must survive
 * between steps. Each resume stores the delivered value in result and re-enters saveCloudBackup.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import model.SaltEnvelope;

@DebugMetadata(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = {71, 75, 77}, m = "saveCloudBackup")
public final class SaveCloudBackupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean replace;
    public SaltEnvelope saveRequest;
    public BackupStorageDataGateway cachedGateway;
    public final BackupStorageDataGateway gateway;

    public SaveCloudBackupContinuation(BackupStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and the lower bits keep the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.saveCloudBackup(null, this);
    }
}
