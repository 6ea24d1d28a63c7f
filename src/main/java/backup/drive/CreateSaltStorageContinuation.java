/*
 * Holds the suspended state of SaltStorageDataGateway.createSaltStorage so the coroutine can
 * continue after a suspension. On resume it stores the incoming value in result and calls the
 * gateway method again with this object.
 */
package backup.drive;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "io.sampleapp.backup.data.SaltStorageDataGateway", f = "SaltStorageDataGateway.kt", l = 20, m = "createSaltStorage")
public final class CreateSaltStorageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SaltStorageDataGateway gateway;

    public CreateSaltStorageContinuation(SaltStorageDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, while the lower bits of label still hold the step to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.createSaltStorage(null, this);
    }
}
