/*
 * Suspension frame for gateway.getXdcAddress, which it re-enters with itself on every resume after
 * saving the incoming value in result. The caller's continuation goes to ContinuationImpl as the
 * one to complete.
 */
package renlelix.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "com.example.renlelix.data.network.RenleLixDataGateway", f = "RenleLixDataGateway.kt", l = {300, 220}, m = "getXdcAddress")
public final class XdcAddressContinuation extends ContinuationImpl {
    public final RenleLixDataGateway gateway;
    public Object result;
    public int label;
    public RenleLixDataGateway source;
    public Mutex mutex;

    public XdcAddressContinuation(RenleLixDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the lower bits of label; e.g. 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.getXdcAddress(this);
    }
}
