/*
 * Error handler for WalletViewModel's content flow, called with the collector, the thrown error
 * and a continuation. It copies the error into a new instance and passes the error's message to
 * showError. It never suspends and emits nothing.
 */
package app.wallet.details;

import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel;
import kotlinx.coroutines.flow.FlowCollector;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel$observeContent$2", f = "WalletViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveContentErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Set by invoke on the new instance and read once in invokeSuspend.
    public Throwable error;
    public final WalletViewModel model;

    public ObserveContentErrorHandler(WalletViewModel model, kotlin.coroutines.Continuation<? super ObserveContentErrorHandler> continuation) {
        // Arity 3 matches the collector, error and continuation parameters of invoke.
        super(3, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        FlowCollector p0 = (FlowCollector) flowCollector;
        Throwable p1 = (Throwable) obj;
        kotlin.coroutines.Continuation p2 = (kotlin.coroutines.Continuation) obj2;
        // A new instance per error keeps concurrent failures from overwriting each other's error
        // field.
        ObserveContentErrorHandler continuation = new ObserveContentErrorHandler(this.model, p2);
        continuation.error = p1;
        return continuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Throwable th = this.error;
        // getMessage can be null, and that null is passed to showError as is.
        this.model.showError(th.getMessage());
        return kotlin.Unit.INSTANCE;
    }
}
