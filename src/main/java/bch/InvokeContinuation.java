/*
 * Holds the suspended state of BchTransactionCreator.invoke as a Kotlin coroutine continuation:
 * the public fields keep that method's values across suspensions, label records where it stopped,
 * and result receives the value it resumes with.
 */
package bch;

import app.bch.BchTransaction;
import hdwallet.Chain;
import app.bitcoincash.BchRawTransaction;
import app.wallet.credentials.WalletRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.noone.androidwallet.domain.usecases.wallets.bch.GetBchTransactionUseCase",
   f = "GetBchTransactionUseCase.kt",
   l = {20, 26, 27, 28, 29, 63},
   m = "invoke"
)
public final class InvokeContinuation extends ContinuationImpl {
   public BchRawTransaction amount;
   public BchTransaction useCase;
   public Object result;
   public int label;
   public BchTransactionCreator feeCalculator;
   public Chain feeRepository;
   public WalletRepository walletRepository;
   public final BchTransactionCreator owner;

   public InvokeContinuation(BchTransactionCreator owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The set sign bit marks a resumption, so invoke reuses this object and continues from label
      // instead of starting a new call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, this);
   }
}
