/*
 * Keeps the coroutine state of GoogleDriveDataGateway.getOrCreateFolderId. Because that method is
 * static, the gateway is passed explicitly as the first argument on each resume, along with this
 * continuation.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.GoogleDriveDataGateway", f = "GoogleDriveDataGateway.kt", l = 252, m = "getOrCreateFolderId")
public final class GetOrCreateFolderIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GoogleDriveDataGateway gateway;

    public GetOrCreateFolderIdContinuation(GoogleDriveDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resumption, while the remaining bits of label keep the current
        // step.
        this.label |= Integer.MIN_VALUE;
        return GoogleDriveDataGateway.getOrCreateFolderId(this.gateway, this);
    }
}
