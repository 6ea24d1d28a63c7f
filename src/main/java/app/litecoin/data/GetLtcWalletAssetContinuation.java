/*
 * Saved frame for LtcDataGateway's getLtcWalletAsset suspend routine. It holds only the resumed
 * result, the state word and the gateway, and invokeSuspend re-enters LtcDataGateway.fetchCoins
 * with itself.
 */
package app.litecoin.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.noone.android.currency.litecoin.data.LtcDataGateway",
   f = "LtcDataGateway.kt",
   l = {460},
   m = "getLtcWalletAsset"
)
public final class GetLtcWalletAssetContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final LtcDataGateway gateway;

   public GetLtcWalletAssetContinuation(LtcDataGateway gateway, ContinuationImpl completion) {
      super(completion);
      this.gateway = gateway;
   }

   @Override
   public final Object invokeSuspend(Object originalResult) {
      this.result = originalResult;
      // Sign bit set and lower bits untouched before this frame goes back in.
      state |= Integer.MIN_VALUE;
      return LtcDataGateway.fetchCoins(this.gateway, this);
   }
}
