/*
 * Holds the state of a suspended getReceiveAddress call: the gateway, the address type, an int and
 * a Mutex survive suspension in the L$ and I$ fields. invokeSuspend stores the resumed value and
 * calls getReceiveAddress again with null, 0 and this object.
 */
package app.bitcoin.gateway;

import address.AddressType;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.BitcoinDataGateway", f = "BitcoinDataGateway.kt", l = {543, 363,
        372}, m = "getReceiveAddress")
public final class GetReceiveAddressContinuation extends ContinuationImpl {
    public int label;
    public AddressType L$1;
    public int I$0;
    public Object result;
    public final BitcoinDataGateway this$0;
    public BitcoinDataGateway L$0;
    public Mutex L$2;

    public GetReceiveAddressContinuation(BitcoinDataGateway bitcoinDataGateway, ContinuationImpl c) {
        super(c);
        this.this$0 = bitcoinDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getReceiveAddress(null, 0, this);
    }
}
