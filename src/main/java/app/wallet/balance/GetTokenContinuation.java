/*
 * Holds the suspended state of a WalletProvider coroutine and resumes it by calling
 * loadWalletByIdentity again, passing itself as the continuation.
 */
package app.wallet.balance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import walletmodel.ParsedAddress;
import wallets.WalletProvider;

@DebugMetadata(
   f = "WalletProvider.kt",
   l = {212, 216, 220, 224, 228},
   m = "getToken",
   c = "io.noone.androidwallet.domain.usecases.wallets.WalletProvider"
)
public final class GetTokenContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final WalletProvider owner;

   public GetTokenContinuation(WalletProvider walletProvider, ContinuationImpl continuation) {
      super(continuation);
      this.owner = walletProvider;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Only the sign bit is added; the lower bits of label are left as they were.
      this.label |= Integer.MIN_VALUE;
      // Both address and string arguments are null on re-entry, and this class keeps no saved
      // fields besides label and result.
      return this.owner.loadWalletByIdentity((ParsedAddress)null, (String)null, this);
   }
}
