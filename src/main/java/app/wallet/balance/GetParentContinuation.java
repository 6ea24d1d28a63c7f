/*
 * Holds the suspended state of a WalletProvider coroutine and resumes it by calling loadWalletById
 * again, passing itself as the continuation.
 */
package app.wallet.balance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import wallets.WalletProvider;

@DebugMetadata(
   f = "WalletProvider.kt",
   l = {279, 283, 287, 291, 295, 302},
   m = "getParent",
   c = "io.noone.androidwallet.domain.usecases.wallets.WalletProvider"
)
public final class GetParentContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final WalletProvider owner;
   // Saved together with walletHolder so the suspended work has them again when it continues.
   public String walletId;
   public WalletProvider walletHolder;

   public GetParentContinuation(WalletProvider walletProvider, ContinuationImpl continuation) {
      super(continuation);
      this.owner = walletProvider;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets the sign bit while keeping the lower bits, so the re-entered method receives a label
      // that differs from a fresh call's.
      this.label |= Integer.MIN_VALUE;
      // The id argument is null here; this continuation's fields carry the saved state.
      return this.owner.loadWalletById(null, this);
   }
}
