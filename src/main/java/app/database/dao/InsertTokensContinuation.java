/*
 * Coroutine body that calls upsertTokens on the owning EvmERC20TokenDao with the captured token
 * list and finishes with Unit. invoke builds a fresh instance through create for each start,
 * passing along the same DAO and list references. invokeSuspend never suspends: it rethrows a
 * failed result, then does the work synchronously.
 */
package app.database.dao;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "io.noone.androidcore.evm_based.data.database.dao.EvmERC20TokenDao$insert$2", f = "EvmERC20TokenDao.kt", l = {}, m = "invokeSuspend")
public final class InsertTokensContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final EvmERC20TokenDao this$0;
    public final ArrayList val$tokens;

    public InsertTokensContinuation(EvmERC20TokenDao evmERC20TokenDao, ArrayList arrayList, Continuation continuation) {
        // Arity 2 matches Function2, which takes a CoroutineScope and the completion continuation.
        super(2, continuation);
        this.this$0 = evmERC20TokenDao;
        this.val$tokens = arrayList;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The receiver argument obj is not stored; only the DAO, the list and the new completion
        // are carried over.
        return (Continuation<Unit>) (Continuation) new InsertTokensContinuation(this.this$0, this.val$tokens, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InsertTokensContinuation) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here, before any database work starts.
        ResultKt.throwOnFailure(obj);
        this.this$0.upsertTokens(this.val$tokens);
        return Unit.INSTANCE;
    }
}
