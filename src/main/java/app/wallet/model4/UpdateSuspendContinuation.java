/*
 * Suspend lambda that rewrites one AssetBalance through WalletDao.updateWallet and ends with Unit.
 * create copies dao and wallet into a new instance, and invoke runs it at once.
 */
package app.wallet.model4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
        c = "io.noone.android.currency.ton.data.database.TonWalletDao$sus_update$2",
        f = "TonWalletDao.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateSuspendContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDao dao;
    public final AssetBalance wallet;

    public UpdateSuspendContinuation(WalletDao dao, AssetBalance wallet, Continuation<? super UpdateSuspendContinuation> continuation) {
       // 2 is the Function2 arity: the scope and the continuation.
       super(2, (Continuation)continuation);
        this.dao = dao;
        this.wallet = wallet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new UpdateSuspendContinuation(dao, wallet, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per invoke keeps each run's state separate.
        return ((UpdateSuspendContinuation)(Object)this.create((CoroutineScope)scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before touching the database.
        ResultKt.throwOnFailure(value);
        // The update is a blocking call with no suspension point, so the lambda finishes in this
        // single pass.
        this.dao.updateWallet(wallet);
        return Unit.INSTANCE;
    }
}
