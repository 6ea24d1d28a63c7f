/*
 * Keeps the state of SaltStorageDataGateway.replaceSaltStorage between suspensions. Each resume
 * stores the value it receives in result and re-enters replaceSaltStorage with this continuation.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.SaltStorageDataGateway", f = "SaltStorageDataGateway.kt", l = 39, m = "replaceSaltStorage")
public final class ReplaceSaltStorageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SaltStorageDataGateway gateway;

    public ReplaceSaltStorageContinuation(SaltStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label separates a resumption from a fresh call, while its lower bits
        // still hold the step.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.replaceSaltStorage(null, null, this);
    }
}
