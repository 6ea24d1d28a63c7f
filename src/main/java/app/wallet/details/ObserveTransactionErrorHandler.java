/*
 * Error handler for the transaction flow that swallows the error. invoke copies the error into a
 * new instance. invokeSuspend hands it to NumberUtilsKt.ignore, so nothing reaches the UI. It
 * never suspends.
 */
package app.wallet.details;

import kotlinx.coroutines.flow.FlowCollector;
import app.bundle.NumberUtilsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel$observeTransaction$2", f = "WalletViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveTransactionErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // The collector argument is cast but not used.
        FlowCollector p0 = (FlowCollector) flowCollector;
        Throwable p1 = (Throwable) obj;
        kotlin.coroutines.Continuation p2 = (kotlin.coroutines.Continuation) obj2;
        // The arity is passed as 3 to match the collector, error and continuation arguments.
        ObserveTransactionErrorHandler continuation = new ObserveTransactionErrorHandler(3, p2);
        continuation.error = p1;
        return continuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so ignore only ever receives the error stored by
        // invoke.
        kotlin.ResultKt.throwOnFailure(result);
        NumberUtilsKt.ignore(this.error);
        return kotlin.Unit.INSTANCE;
    }

    public ObserveTransactionErrorHandler(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }
}
