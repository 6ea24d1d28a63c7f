/*
 * Suspension frame for gateway.deriveAccount: each resume stores the incoming value in result,
 * flags label's sign bit and calls deriveAccount again with this object.
 */
package renlelix.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.renlelix.data.network.RenleLixDataGateway", f = "RenleLixDataGateway.kt", l = 267, m = "getPrivateKey")
public final class PrivateKeyContinuation extends ContinuationImpl {
    public final RenleLixDataGateway gateway;
    public Object result;
    public int label;

    public PrivateKeyContinuation(RenleLixDataGateway gateway, ContinuationImpl continuation) {
        super(continuation);
        this.gateway = gateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 0 becomes Integer.MIN_VALUE, -2147483648; the low bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.gateway.deriveAccount(this);
    }
}
