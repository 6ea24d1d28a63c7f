/*
 * Coroutine continuation that resumes the suspending handleExchangeHold of its use case, holding
 * the resumed result and the state-machine label between suspensions.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(
        f = "GetTxDetailsSupportLinkUseCase.kt",
        l = {26, 27, 35, 38},
        m = "invoke",
        c = "io.noone.androidwallet.domain.usecases.GetTxDetailsSupportLinkUseCase"
)
public final class GetTxDetailsSupportLinkUseCaseContinuation extends ContinuationImpl {
    public final ExchangeHoldHandler useCase;
    public Object result;
    public ExchangeHoldHandler caller;
    public int label;

    public GetTxDetailsSupportLinkUseCaseContinuation(ExchangeHoldHandler useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as resumed, so the re-entered method reuses
        // it instead of allocating a new one; the result must be stored before this.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.handleExchangeHold(this);
    }
}
