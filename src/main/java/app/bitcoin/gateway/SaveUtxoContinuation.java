/*
 * Holds the state of a suspended saveUtxo call: the gateway, a List and a Mutex survive suspension
 * in L$0 to L$2. invokeSuspend stores the resumed value and calls saveUtxo again with two nulls
 * and this object.
 */
package app.bitcoin.gateway;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;
import kotlinx.coroutines.sync.Mutex;

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.BitcoinDataGateway", f = "BitcoinDataGateway.kt", l = {543, 553}, m = "saveUtxo")
public final class SaveUtxoContinuation extends ContinuationImpl {
    public int label;
    public List L$1;
    public Mutex L$2;
    public Object result;
    public final BitcoinDataGateway this$0;
    public BitcoinDataGateway L$0;

    public SaveUtxoContinuation(BitcoinDataGateway bitcoinDataGateway, ContinuationImpl c) {
        super(c);
        this.this$0 = bitcoinDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveUtxo(null, null, this);
    }
}
