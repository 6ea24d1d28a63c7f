/*
 * Tracks the suspended state of SaltStorageDataGateway.getSaltStorage. On resume it saves the
 * delivered value in result and calls getSaltStorage again with this continuation. saltGateway
 * keeps the gateway reference across the suspension.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.SaltStorageDataGateway", f = "SaltStorageDataGateway.kt", l = 25, m = "getSaltStorage")
public final class GetSaltStorageContinuation extends ContinuationImpl {
    public int label;
    public SaltStorageDataGateway saltGateway;
    public Object result;
    public final SaltStorageDataGateway gateway;

    public GetSaltStorageContinuation(SaltStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumption, without touching the step stored in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getSaltStorage(null, null, this);
    }
}
