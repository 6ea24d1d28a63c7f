/*
 * Wraps one call to TransactionRepository.saveFilteredTransactions in a Kotlin coroutine lambda
 * that takes a scope and a continuation, so suspend code can run the save as a coroutine block.
 * Each run gets its own instance through create.
 */
package tron.token.dao;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "io.noone.androidcore.tron.data.database.Trc20TokenTransactionDao$txInsert$2", f = "Trc20TokenTransactionDao.kt", l = {}, m = "invokeSuspend")
public final class TxInsertLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The repository and the transfers list are carried unchanged into each new instance.
    public final TransactionRepository dao;
    public final List<TokenTransfer> transactions;

    public TxInsertLambda(TransactionRepository dao, List<TokenTransfer> list, kotlin.coroutines.Continuation<? super TxInsertLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.dao = dao;
        this.transactions = list;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any write happens.
        kotlin.ResultKt.throwOnFailure(obj);
        TransactionRepository tokenTransactionDao = this.dao;
        // The save is a plain call and the body never suspends, so the lambda finishes in one step
        // and returns Unit.
        tokenTransactionDao.saveFilteredTransactions(this.transactions);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // Each invocation builds a fresh instance through create, so runs share no coroutine
        // state, and then starts it with Unit as the initial result.
        return ((TxInsertLambda) (Object) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The new instance gets the same repository and the same list reference; only the
        // continuation differs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TxInsertLambda(this.dao, this.transactions, (kotlin.coroutines.Continuation) continuation);
    }
}
