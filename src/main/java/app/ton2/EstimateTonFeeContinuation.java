/*
 * Resume state for the suspending EstimateTonFeeUseCase.invoke: it records the value a suspension
 * resumes with, then re-enters invoke, passing itself.
 */
package app.ton2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import ton.EstimateTonFeeUseCase;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.android.currency.ton.domain.EstimateTonFeeUseCase", f = "EstimateTonFeeUseCase.kt", l = {26, 27, 68}, m = "invoke")
public final class EstimateTonFeeContinuation extends ContinuationImpl {
    public EstimateTonFeeUseCase useCase;
    public Object request;
    public Object result;
    // Holds invoke's resume point; invokeSuspend sets the sign bit to mark a resume without
    // disturbing the lower bits.
    public int label;
    public final EstimateTonFeeUseCase owner;
    

    public EstimateTonFeeContinuation(EstimateTonFeeUseCase estimateTonFeeUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.owner = estimateTonFeeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
