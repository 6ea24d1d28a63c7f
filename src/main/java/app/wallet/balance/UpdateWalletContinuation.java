/*
 * Holds the suspended state of an AddressResolver coroutine and resumes it by calling
 * resolveAddresses again, passing itself as the continuation.
 */
package app.wallet.balance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "UpdateWalletUseCase.kt",
   l = {51, 52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65},
   m = "update",
   c = "io.noone.androidwallet.domain.usecases.wallets.UpdateWalletUseCase"
)
public final class UpdateWalletContinuation extends ContinuationImpl {
   // Kept across the suspension together with walletHolder.
   public boolean confirmed;
   public int label;
   public Object result;
   public final AddressResolver owner;
   public AddressResolver walletHolder;

   public UpdateWalletContinuation(AddressResolver owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The wallet argument is null and the flag is false on re-entry; the state to resume with
      // lives in this continuation's fields.
      return this.owner.resolveAddresses((app.wallet10.Wallet)null, false, this);
   }
}
