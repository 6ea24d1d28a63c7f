/*
 * Suspend lambda that runs WalletDao.update for one AssetBalance when started in a coroutine. It
 * has no suspension points, so invokeSuspend does the blocking update and completes with Unit at
 * once.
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

@DebugMetadata(c = "io.noone.android.currency.bitcoin.data.room.BitcoinWalletDao$sus_update$2", f = "BitcoinWalletDao.kt", l = {}, m = "invokeSuspend")
public final class UpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDao dao;
    public final AssetBalance entity;

    public UpdateCoroutine(WalletDao walletDao, AssetBalance assetBalance, Continuation<? super UpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // The dao and entity are captured at construction, and every copy made by create reuses
        // them unchanged.
        this.dao = walletDao;
        this.entity = assetBalance;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create clones the lambda with the same dao and entity for each new continuation, before
        // invokeSuspend is called on the copy.
        return (Continuation<Unit>) (Continuation) new UpdateCoroutine(this.dao, this.entity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((UpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda is resumed with a failed result, so the update never runs after a
        // failure.
        ResultKt.throwOnFailure(obj);
        this.dao.update(this.entity);
        return Unit.INSTANCE;
    }
}
