/*
 * Wraps one blocking WalletDao.insert call as a Kotlin suspend lambda that takes a scope and a
 * continuation, so the insert can be launched inside a coroutine context. The lambda has no
 * suspension points: invokeSuspend performs the insert directly and completes with Unit.
 */
package app.bitcoin.room;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import app.wallet.model5.AssetBalance;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.room.BitcoinWalletDao$insert$2", f = "BitcoinWalletDao.kt", l = {}, m = "invokeSuspend")
public final class InsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDao dao;
    public final AssetBalance entity;

    public InsertCoroutine(WalletDao walletDao, AssetBalance assetBalance, Continuation<? super InsertCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) Function2 shape that the coroutine runtime
        // invokes.
        super(2, (Continuation) continuation);
        this.dao = walletDao;
        this.entity = assetBalance;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a fresh instance carrying the same dao and entity, bound to the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new InsertCoroutine(this.dao, this.entity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((InsertCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failed result, this rethrows, so the insert never runs
        // after a failure.
        ResultKt.throwOnFailure(obj);
        this.dao.insert(this.entity);
        return Unit.INSTANCE;
    }
}
