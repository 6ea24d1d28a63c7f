/*
 * Suspend lambda that takes each list emitted by WalletViewModel's content flow and hands it to
 * showItems. create builds a fresh instance holding the list. invoke chains create and
 * invokeSuspend, so every emission gets its own instance. The body never suspends and returns Unit
 * after one call to showItems.
 */
package app.wallet.details;

import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel$observeContent$3", f = "WalletViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveContentCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Set only in create and read in invokeSuspend. A new instance is made for each list, so items
    // never carries over between emissions.
    public Object items;
    public final WalletViewModel model;

    public ObserveContentCollector(WalletViewModel model, kotlin.coroutines.Continuation<? super ObserveContentCollector> continuation) {
        // Arity 2 matches the list and continuation parameters of invoke.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        ObserveContentCollector collector = new ObserveContentCollector(this.model, (kotlin.coroutines.Continuation) continuation);
        collector.items = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
    }

    @Override
    public final Object invoke(Object list, Object obj) {
        // The first argument must be a List, or the cast throws ClassCastException before
        // showItems runs.
        return ((ObserveContentCollector) (Object) create((List) list, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the list is shown.
        kotlin.ResultKt.throwOnFailure(result);
        List list = (List) this.items;
        this.model.showItems(list);
        return kotlin.Unit.INSTANCE;
    }
}
