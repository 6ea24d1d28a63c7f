/*
 * Coroutine body that calls WalletDao.updateWalletAndAsset for one wallet record and completes
 * with Unit. create builds a fresh instance bound to the given completion. invoke builds one and
 * runs its invokeSuspend. invokeSuspend performs the writes synchronously and returns Unit, never
 * the suspended marker.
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

@DebugMetadata(c = "co.example.bitcoincash.data.database.BitcoinCashWalletDao$update$2", f = "BitcoinCashWalletDao.kt", l = {}, m = "invokeSuspend")
public final class UpdateWalletContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletDao dao;
    public final BchWalletRecord wallet;

    public UpdateWalletContinuation(final WalletDao walletDao, final BchWalletRecord bchWalletRecord, Continuation<? super UpdateWalletContinuation> completion) {

        super(2, (Continuation) completion);
        this.dao = walletDao;
        this.wallet = bchWalletRecord;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new UpdateWalletContinuation(this.dao, this.wallet, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateWalletContinuation)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the value the coroutine resumed with is a failed Result, so no write
        // happens after an upstream failure.
        ResultKt.throwOnFailure(o);
        // This is blocking work on the coroutine's current thread. In WalletDaoImpl it runs
        // removeEntry and updateWallet inside one outer transaction.
        this.dao.updateWalletAndAsset(this.wallet);
        return Unit.INSTANCE;
    }
}
