/*
 * Holds the state of a suspended BitcoinDataGateway.getAllTransactions call across its suspension
 * points: the gateway, a String, a List, an XpubKeysResponse and two ints sit in the L$ and I$
 * fields. invokeSuspend stores the resumed value and calls getAllTransactions again with null and
 * this object.
 */
package app.bitcoin.gateway;

import app.wallet.model2.XpubKeysResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.util.List;

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.BitcoinDataGateway", f = "BitcoinDataGateway.kt", l = {180, 188}, m = "getAllTransactions")
public final class GetAllTransactionsContinuation extends ContinuationImpl {
    public int label;
    public final BitcoinDataGateway this$0;
    public BitcoinDataGateway L$0;
    public String L$1;
    public List L$2;
    public XpubKeysResponse L$3;
    public int I$0;
    public int I$1;
    public Object result;

    public GetAllTransactionsContinuation(BitcoinDataGateway bitcoinDataGateway, ContinuationImpl c) {
        super(c);
        this.this$0 = bitcoinDataGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while the lower bits that record the resume point stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return BitcoinDataGateway.getAllTransactions(this.this$0, null, this);
    }
}
