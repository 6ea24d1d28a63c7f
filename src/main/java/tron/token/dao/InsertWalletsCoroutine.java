/*
 * Coroutine body that hands a list of tokens to the repository's replaceWallets and finishes with
 * Unit without ever suspending. create builds a fresh copy bound to a new continuation, and invoke
 * creates and runs that copy. invokeSuspend does the work after rethrowing any failure carried in
 * the resume value.
 */
package tron.token.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.example.androidcore.tron.data.database.Trc20TokenDao$insert$2", f = "Trc20TokenDao.kt", l = {}, m = "invokeSuspend")
public final class InsertWalletsCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final WalletRepository repository;
    public final ArrayList trc20Tokens;

    public InsertWalletsCoroutine(WalletRepository walletRepository, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.repository = walletRepository;
        this.trc20Tokens = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance carrying the same repository and list; the scope argument
        // is not used.
        return (Continuation<Unit>) (Continuation) new InsertWalletsCoroutine(this.repository, this.trc20Tokens, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertWalletsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed result, so replaceWallets is skipped in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.repository.replaceWallets(this.trc20Tokens);
        return kotlin.Unit.INSTANCE;
    }
}
