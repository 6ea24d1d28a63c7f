/*
 * Lets BackupStorageDataGateway.getUserEntropy suspend and resume. A resume records the incoming
 * value and re-enters getUserEntropy, and any EncodingException thrown there propagates out of
 * invokeSuspend.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.encoding3.EncodingException;

@DebugMetadata(c = "io.sampleapp.backup.data.BackupStorageDataGateway", f = "BackupStorageDataGateway.kt", l = 39, m = "getUserEntropy")
public final class GetUserEntropyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BackupStorageDataGateway gateway;

    public GetUserEntropyContinuation(BackupStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws EncodingException {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so getUserEntropy continues from
        // the step it recorded.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getUserEntropy(this);
    }
}
