/*
 * Coroutine body, in Kotlin's SuspendLambda form, that calls AdaWalletDao.updateWallet on a
 * captured wallet. create copies the captured dao and wallet into a new instance tied to the given
 * continuation, and invoke runs that copy at once with Unit as input. The body never suspends, so
 * it returns Unit as soon as the update finishes, or throws.
 */
package app.wallet.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.model.AdaWallet;

import kotlinx.coroutines.CoroutineScope;

public final class SusUpdateContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdaWalletDao dao;
    public final AdaWallet wallet;

    public SusUpdateContinuation(AdaWalletDao adaWalletDao, AdaWallet adaWallet, Continuation<? super SusUpdateContinuation> continuation) {
        // An arity of 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.dao = adaWalletDao;
        this.wallet = adaWallet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SusUpdateContinuation(this.dao, this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance for each invoke keeps every run's continuation separate from this one.
        return ((SusUpdateContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value carries a failure, it is rethrown before any database work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        this.dao.updateWallet(this.wallet);
        return Unit.INSTANCE;
    }
}
