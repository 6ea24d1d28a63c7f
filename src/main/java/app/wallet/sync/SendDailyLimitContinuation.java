/*
 * Holds the resume state for SendConfigUseCase.sendDailyLimit, with only the result and the label.
 * invokeSuspend stores the resumed value and calls sendDailyLimit again with this object.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.domain.usecases.SendConfigUseCase", f = "SendConfigUseCase.kt", l = 101, m = "sendDailyLimit")
public final class SendDailyLimitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SendConfigUseCase this$0;

    public SendDailyLimitContinuation(SendConfigUseCase sendConfigUseCase, ContinuationImpl c) {
        super(c);
        this.this$0 = sendConfigUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendDailyLimit(this);
    }
}
