/*
 * Saved frame for the TRC-20 transfer routine. Its fields keep the input, address, block reference
 * and send request across suspensions, and invokeSuspend re-enters
 * TronTransactionSender.sendTransfer with this frame.
 */
package app.tron.transfer;

import app.crypto3.BlockRef;
import app.transactions2.SendTransactionRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.noone.androidcore.tron.domain.usecases.Trc20CreateTransferTransaction",
   f = "Trc20CreateTransferTransaction.kt",
   l = {24, 25, 26, 65},
   m = "invoke"
)
public final class Trc20TransferContinuation extends ContinuationImpl {
   public Object input;
   public String address;
   public BlockRef blockRef;
   public SendTransactionRequest request;
   public Object result;
   public int state;
   public final TronTransactionSender this$0;

   public Trc20TransferContinuation(TronTransactionSender sender, ContinuationImpl completion) {
      super(completion);
      this.this$0 = sender;
   }

   @Override
   public final Object invokeSuspend(Object originalResult) {
      this.result = originalResult;
      // Sign bit set and lower bits kept before this frame is passed back, in place of a new one.
      state |= Integer.MIN_VALUE;
      return this.this$0.sendTransfer(null, this);
   }
}
