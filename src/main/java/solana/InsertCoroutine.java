/*
 * Coroutine body that adds one wallet through the DAO and completes with Unit. invoke builds a
 * fresh copy through create with the given continuation and runs invokeSuspend at once. The body
 * has no suspension point, so it finishes within that single call.
 */
package solana;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "io.noone.androidcore.solana.data.database.SolanaWalletDao$sus_insert$2",
        f = "SolanaWalletDao.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InsertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SolanaWalletDao dao;
    public final SolanaWallet wallet;

    public InsertCoroutine(SolanaWalletDao dao, SolanaWallet wallet, Continuation<? super InsertCoroutine> completion) {
        // Arity 2 matches the scope and continuation taken by invoke.
        super(2, (Continuation) completion);
        this.dao = dao;
        this.wallet = wallet;
    }

    @Override
    public Object invokeSuspend(Object $result) {

        Object result;
        result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the incoming result before any write happens.
        ResultKt.throwOnFailure($result);

        dao.addWallet(wallet);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) (new InsertCoroutine(dao, wallet, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InsertCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
