/*
 * Coroutine body that replaces one stored Dogecoin wallet through the given DAO. invoke uses
 * create to build a fresh instance bound to the caller's continuation and then runs invokeSuspend.
 * invokeSuspend rethrows a failed resumption result and otherwise calls replaceWallet once and
 * returns Unit. It never suspends, so the blocking write runs on whatever dispatcher started it.
 */
package dao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.doge.entity.DbDogeWalletEntity;

@DebugMetadata(c = "com.example.dogecoin.data.database.DogeWalletDao$sus_update$2", f = "DogeWalletDao.kt", l = {}, m = "invokeSuspend")
public final class UpdateWalletSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DbDogeWalletEntity wallet;
    public final DogeWalletDao dao;

    public UpdateWalletSuspendLambda(final DogeWalletDao dao, final DbDogeWalletEntity wallet, final Continuation<? super UpdateWalletSuspendLambda> completion) {
        // The arity 2 matches Function2's two arguments, the scope and the continuation.
        super(2, (Continuation) completion);
        this.dao = dao;
        this.wallet = wallet;
    }

    @Override
    public Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Each invocation gets its own instance carrying the same dao and wallet.
        return (Continuation<Unit>) (Continuation) new UpdateWalletSuspendLambda(this.dao, this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((UpdateWalletSuspendLambda) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value passed in is a failed Result.
        ResultKt.throwOnFailure(o);
        // On DogeWalletDaoImpl this runs removeEntry and then updateWalletEntity in one blocking
        // transaction, and both steps assert they are not inside a suspending transaction.
        this.dao.replaceWallet(this.wallet);
        return Unit.INSTANCE;
    }
}
