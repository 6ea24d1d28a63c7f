/*
 * Saved frame for TronTokenSender's transfer routine. Its fields keep the send request, input,
 * block reference and address across suspensions, and invokeSuspend re-enters sendTokenTransfer
 * with this frame.
 */
package app.tron.transfer;

import app.crypto3.BlockRef;
import app.transactions2.TronSendRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.noone.androidcore.tron.domain.usecases.TronCreateTransferTransaction",
   f = "TronCreateTransferTransaction.kt",
   l = {23, 24, 25, 56},
   m = "invoke"
)
public final class TronTransferContinuation extends ContinuationImpl {
   public TronSendRequest request;
   public Object result;
   public int state;
   public Object input;
   public BlockRef blockRef;
   public String address;
   public final TronTokenSender this$0;

   public TronTransferContinuation(TronTokenSender sender, ContinuationImpl completion) {
      super(completion);
      this.this$0 = sender;
   }

   @Override
   public final Object invokeSuspend(Object originalResult) {
      this.result = originalResult;
      // Sign bit set and lower bits kept before this frame is passed back, in place of a new one.
      state |= Integer.MIN_VALUE;
      return this.this$0.sendTokenTransfer(null, this);
   }
}
