/*
 * Holds the resume state for SupportExternalActionProvider.getAction, with no saved locals, only
 * the result and the label. invokeSuspend stores the resumed value and calls getAction again with
 * this object.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.domain.usecases.SupportExternalActionProvider", f = "SupportExternalActionProvider.kt", l = 24, m = "getAction")
public final class GetActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SupportExternalActionProvider this$0;

    public GetActionContinuation(SupportExternalActionProvider supportExternalActionProvider, ContinuationImpl c) {
        super(c);
        this.this$0 = supportExternalActionProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAction(this);
    }
}
