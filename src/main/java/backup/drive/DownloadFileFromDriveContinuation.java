/*
 * Carries the suspended state of GoogleDriveDataGateway.downloadFileFromDrive. When resumed, it
 * saves the delivered value in result and re-enters the download with this continuation.
 * driveGateway keeps the gateway across the suspension.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.GoogleDriveDataGateway", f = "GoogleDriveDataGateway.kt", l = 167, m = "downloadFileFromDrive")
public final class DownloadFileFromDriveContinuation extends ContinuationImpl {
    public int label;
    public GoogleDriveDataGateway driveGateway;
    public Object result;
    public final GoogleDriveDataGateway gateway;

    public DownloadFileFromDriveContinuation(GoogleDriveDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit records that this is a resumption, and the step index stays in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.downloadFileFromDrive(null, this);
    }
}
