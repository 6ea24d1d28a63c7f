/*
 * Holds the suspended state of a WalletProvider coroutine and resumes it by calling
 * loadWalletAddressById again, passing itself as the continuation.
 */
package app.wallet.balance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import wallets.WalletProvider;
import walletmodel.ParsedAddress;
import walletmodel.WalletInfo;

@DebugMetadata(
   f = "WalletProvider.kt",
   l = {135, 144, 157, 161, 165, 170, 174, 178, 182, 186, 190, 194},
   m = "getWalletById",
   c = "io.noone.androidwallet.domain.usecases.wallets.WalletProvider"
)
public final class GetWalletByIdContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final WalletProvider owner;
   // Saved across the suspension together with walletRef.
   public WalletInfo walletInfo;
   public ParsedAddress walletRef;

   public GetWalletByIdContinuation(WalletProvider walletProvider, ContinuationImpl continuation) {
      super(continuation);
      this.owner = walletProvider;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // The sign bit is added on top of the current label, so its lower bits survive the resume.
      this.label |= Integer.MIN_VALUE;
      // The id argument is null; walletInfo and walletRef hold what was saved before suspending.
      return this.owner.loadWalletAddressById(null, this);
   }
}
