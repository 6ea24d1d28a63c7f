/*
 * Coroutine body that passes a type id, a token list and a unix time to replaceWallets on the
 * owning EvmERC20TokenDao, then finishes with Unit. Each start goes through invoke, which uses
 * create to build a new instance carrying the same three values and the completion. invoke then
 * runs invokeSuspend on that instance. The body has no suspension points, so it completes in a
 * single step.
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

@DebugMetadata(c = "io.noone.androidcore.evm_based.data.database.dao.EvmERC20TokenDao$updateBalances$2", f = "EvmERC20TokenDao.kt", l = {}, m = "invokeSuspend")
public final class UpdateBalancesContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ArrayList $tokens;
    public final int $typeId;
    public final long $unixTime;
    public final EvmERC20TokenDao this$0;

    // The parameter order here (typeId, list, unixTime) differs from the field order, and create
    // passes the values in this same order.
    public UpdateBalancesContinuation(EvmERC20TokenDao evmERC20TokenDao, int typeId, ArrayList arrayList, long unixTime, Continuation continuation) {
        super(2, continuation);
        this.this$0 = evmERC20TokenDao;
        this.$typeId = typeId;
        this.$tokens = arrayList;
        this.$unixTime = unixTime;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateBalancesContinuation(this.this$0, this.$typeId, this.$tokens, this.$unixTime, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateBalancesContinuation) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so replaceWallets is not reached on error.
        ResultKt.throwOnFailure(obj);
        // The arguments are forwarded unchanged. The list goes by reference, so changes the caller
        // makes to it before this runs are seen here.
        this.this$0.replaceWallets(this.$typeId, this.$tokens, this.$unixTime);
        return Unit.INSTANCE;
    }
}
