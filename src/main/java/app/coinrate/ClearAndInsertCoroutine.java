/*
 * Wraps CurrencyDaoBase.clearAndInsert in a Kotlin suspend lambda so it can run inside a coroutine
 * scope. create copies the captured DAO, mode and item list into a fresh instance, invoke builds
 * that instance and runs invokeSuspend with Unit, and invokeSuspend performs the
 * delete-then-insert in a single step without ever suspending.
 */
package app.coinrate;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.databasecore.dao.FiatCurrencyDao$sus_clearAndInsert$2", f = "FiatCurrencyDao.kt", l = {}, m = "invokeSuspend")
public final class ClearAndInsertCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CurrencyDaoBase dao;
    public final ArrayList items;
    public final int mode;

    // The arity 2 matches Function2's scope and continuation parameters.
    public ClearAndInsertCoroutine(CurrencyDaoBase currencyDaoBase, int i, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.dao = currencyDaoBase;
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearAndInsertCoroutine(this.dao, this.mode, this.items, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ClearAndInsertCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the DAO is not touched after an
        // error.
        ResultKt.throwOnFailure(obj);
        // Runs synchronously on whichever dispatcher the caller chose; returning Unit marks
        // completion.
        this.dao.clearAndInsert(this.mode, this.items);
        return Unit.INSTANCE;
    }
}
