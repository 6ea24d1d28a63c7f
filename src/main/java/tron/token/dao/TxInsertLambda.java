package tron.token.dao;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

@jo.DebugMetadata(c = "io.noone.androidcore.tron.data.database.Trc20TokenTransactionDao$txInsert$2", f = "Trc20TokenTransactionDao.kt", l = {}, m = "invokeSuspend")
public final class TxInsertLambda extends jo.SuspendLambda implements ro.Function2 {
    public final TransactionRepository dao;
    public final List<TokenTransfer> transactions;

    public TxInsertLambda(TransactionRepository dao, List<TokenTransfer> list, ho.Continuation<? super TxInsertLambda> continuation) {
        super(2, (ho.Continuation) continuation);
        this.dao = dao;
        this.transactions = list;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        io.CoroutineSingletons coroutineSuspended = io.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in the resumed result before any work is done.
        bo.ResultKt.b(obj);
        TransactionRepository tokenTransactionDao = this.dao;
        tokenTransactionDao.saveFilteredTransactions(this.transactions);
        return bo.Unit.a;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // A fresh instance is created for each invocation, so the captured dao and list are shared
        // between runs.
        return ((TxInsertLambda) create((CoroutineScope) coroutineScope, (ho.Continuation) obj)).invokeSuspend(bo.Unit.a);
    }

    @Override
    public final ho.Continuation<bo.Unit> create(Object obj, ho.Continuation<?> continuation) {
        return (ho.Continuation<bo.Unit>) (ho.Continuation) new TxInsertLambda(this.dao, this.transactions, (ho.Continuation) continuation);
    }
}
