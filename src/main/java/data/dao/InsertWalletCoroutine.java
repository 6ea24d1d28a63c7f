/*
 * Coroutine body that stores one wallet entity through LtcWalletDao.insert, which calls the
 * inherited three-argument insertRow with the credential, wallet and asset ids and then inserts
 * the entity itself. create copies the dao and wallet into a fresh instance bound to the given
 * continuation, invoke builds that instance and runs invokeSuspend straight away, and
 * invokeSuspend rethrows a failed incoming result before doing the insert. Nothing in the body
 * suspends, so it returns Unit directly.
 */
package data.dao;

import app.db.ltc.DbLtcWalletEntity;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "io.noone.android.currency.litecoin.data.database.LtcWalletDao$insert$2", f = "LtcWalletDao.kt", l = {}, m = "invokeSuspend")
public final class InsertWalletCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LtcWalletDao dao;
    public final DbLtcWalletEntity wallet;

    public InsertWalletCoroutine(LtcWalletDao dao, DbLtcWalletEntity wallet, Continuation<? super InsertWalletCoroutine> continuation) {
        // The 2 is the lambda's arity: a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.dao = dao;
        this.wallet = wallet;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored; only the dao and wallet carry over to the new instance.
        return (Continuation<Unit>) (Continuation) new InsertWalletCoroutine(this.dao, this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InsertWalletCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as obj is rethrown here, so the insert never runs after an upstream
        // failure.
        ResultKt.throwOnFailure(obj);
        this.dao.insert(this.wallet);
        return Unit.INSTANCE;
    }
}
