/*
 * Coroutine continuation for the suspending syncExchangeRates of an ExchangeRateSyncer. It keeps
 * the resumed result and the label that tracks which suspension point to continue from.
 */
package app.wallet.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(
        f = "SyncRatesUseCase.kt",
        l = {14, 15},
        m = "invoke",
        c = "io.noone.androidwallet.domain.usecases.SyncRatesUseCase"
)
public final class SyncRatesUseCaseContinuation extends ContinuationImpl {
    public final ExchangeRateSyncer useCase;
    public Object result;
    public ExchangeRateSyncer caller;
    public int label;

    public SyncRatesUseCaseContinuation(ExchangeRateSyncer useCase, ContinuationImpl completion) {
        super(completion);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The flag bit tells syncExchangeRates that it is being resumed with this continuation
        // rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.syncExchangeRates(this);
    }
}
