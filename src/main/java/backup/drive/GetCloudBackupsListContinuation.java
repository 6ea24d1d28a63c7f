/*
 * Lets BackupStorageDataGateway.getCloudBackupsList suspend and resume. A resume puts the incoming
 * value into result and calls the list method again with this object, so the call continues after
 * its suspension.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = 83, m = "getCloudBackupsList")
public final class GetCloudBackupsListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackupStorageDataGateway gateway;

    public GetCloudBackupsListContinuation(BackupStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label distinguishes a resumption from a first call, leaving the low bits
        // as the step.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getCloudBackupsList(this);
    }
}
