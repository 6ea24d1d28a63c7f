/*
 * Saved frame for LtcDataGateway's getAllTransactions suspend routine. Its fields carry the
 * gateway, address, transaction list, fee estimate and loop counters across suspensions.
 * invokeSuspend re-enters LtcDataGateway.fetchAllPages with this same frame.
 */
package app.litecoin.data;

import java.util.List;

import app.wallet.model2.XpubKeysResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.noone.android.currency.litecoin.data.LtcDataGateway",
   f = "LtcDataGateway.kt",
   l = {493, 501},
   m = "getAllTransactions"
)
public final class GetAllTransactionsContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public LtcDataGateway gateway;
   public String address;
   public List transactions;
   public XpubKeysResponse feeEstimate;
   public int index;
   public int total;
   public final LtcDataGateway this$0;

   public GetAllTransactionsContinuation(LtcDataGateway gatewayParam, ContinuationImpl completion) {
      super(completion);
      this.this$0 = gatewayParam;
   }

   @Override
   public final Object invokeSuspend(Object originalResult) {
      this.result = originalResult;
      // Sets the sign bit and leaves the lower bits unchanged before the frame is handed back in.
      state |= Integer.MIN_VALUE;
      return LtcDataGateway.fetchAllPages(this.this$0, null, this);
   }
}
