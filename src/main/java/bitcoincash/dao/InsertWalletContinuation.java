/*
 * Coroutine body that calls WalletDao.replaceWallet for one wallet record and completes with Unit.
 * create builds a fresh instance bound to the given completion. invoke builds one and runs its
 * invokeSuspend. invokeSuspend does the database work synchronously and returns Unit, never the
 * suspended marker.
 */
package bitcoincash.dao;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.math.BchWalletRecord;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.example.bitcoincash.data.database.BitcoinCashWalletDao$insert$2", f = "BitcoinCashWalletDao.kt", l = {}, m = "invokeSuspend")
public final class InsertWalletContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDao dao;
    public final BchWalletRecord wallet;

    public InsertWalletContinuation(final WalletDao walletDao, final BchWalletRecord bchWalletRecord, Continuation<? super InsertWalletContinuation> completion) {
        super(2, (Continuation) completion);
        this.dao = walletDao;
        this.wallet = bchWalletRecord;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new InsertWalletContinuation(this.dao, this.wallet, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InsertWalletContinuation)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value the coroutine resumed with is a failed Result, so replaceWallet
        // is skipped after an upstream failure.
        ResultKt.throwOnFailure(o);
        // This is blocking database work on the coroutine's current thread. In WalletDaoImpl it
        // runs the link-row insert and the wallet insert inside one transaction.
        this.dao.replaceWallet(this.wallet);
        return Unit.INSTANCE;
    }
}
