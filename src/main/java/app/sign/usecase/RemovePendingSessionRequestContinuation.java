/*
 * Keeps the resume state of a suspended removePendingSessionRequestAndEmit call. requestId and
 * useCase are slots for the callee to keep values in between suspensions, and this class never
 * reads them. When resumed, invokeSuspend stores the result, sets the top bit of label and returns
 * the callee's result without boxing.
 */
package app.sign.usecase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of RespondSessionRequestUseCase.removePendingSessionRequestAndEmit.
@DebugMetadata(c = "com.valtatix.sign.engine.use_case.calls.RespondSessionRequestUseCase", f = "RespondSessionRequestUseCase.kt", l = {115,
        121}, m = "removePendingSessionRequestAndEmit")
public final class RemovePendingSessionRequestContinuation extends ContinuationImpl {
    public long requestId;
    public RespondSessionRequestUseCase useCase;

    public int label;

    public Object result;

    public final RespondSessionRequestUseCase outer;

    public RemovePendingSessionRequestContinuation(RespondSessionRequestUseCase this$0, ContinuationImpl $completion) {
        super($completion); outer = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {this.result = $result; this.label |= 0x80000000; return RespondSessionRequestUseCase.removePendingSessionRequestAndEmit(outer, 0L, this);}

}
