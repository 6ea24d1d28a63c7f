/*
 * Keeps the resume state of a suspended call. When the call resumes, invokeSuspend stores the
 * incoming result, sets the top bit of label and calls outer.createTransaction again with this
 * continuation. It returns whatever that call returns, and it returns the suspension marker
 * unchanged.
 */
package app.ripple.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of CreateRippleTransferTransaction.invoke.
@DebugMetadata(c = "io.noone.android.currency.ripple.domain.usecases.CreateRippleTransferTransaction", f = "CreateRippleTransferTransaction.kt", l = 78, m = "invoke")
public final class CreateRippleTransferTransactionContinuation extends ContinuationImpl {
    public int label;

    public Object result;

    public final RippleTransferTransactionUseCase outer;

    public CreateRippleTransferTransactionContinuation(RippleTransferTransactionUseCase this$0, ContinuationImpl $completion) {
        super($completion); outer = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {this.result = $result; this.label |= 0x80000000; Object $opt_result = outer.createTransaction(null, this);  return $opt_result;}

}
