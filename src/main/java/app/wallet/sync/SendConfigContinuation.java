/*
 * Holds the resume state for the static SendConfigUseCase.sendConfig, keeping the use case, a
 * Config and a String in L$0 to L$2 across suspension. invokeSuspend stores the resumed value and
 * calls sendConfig again with the use case and this object.
 */
package app.wallet.sync;

import app.alerts2.Config;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "io.noone.androidwallet.domain.usecases.SendConfigUseCase", f = "SendConfigUseCase.kt", l = {62, 63, 64, 65}, m = "sendConfig")
public final class SendConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SendConfigUseCase L$0;
    public Config L$1;
    public String L$2;
    public final SendConfigUseCase this$0;

    public SendConfigContinuation(SendConfigUseCase sendConfigUseCase, ContinuationImpl c) {
        super(c);
        this.this$0 = sendConfigUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the resume point in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return SendConfigUseCase.sendConfig(this.this$0, this);
    }
}
