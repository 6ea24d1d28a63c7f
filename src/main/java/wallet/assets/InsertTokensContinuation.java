/*
 * Coroutine body that runs TonTokenDao.insert for a captured token list: create builds a fresh
 * instance bound to a new continuation, invoke chains create and invokeSuspend, and invokeSuspend
 * calls insert synchronously and finishes with Unit, so there is no suspension point.
 */
package wallet.assets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

@DebugMetadata(
        c = "io.noone.android.currency.ton.data.database.tokens.TonTokenDao$insert$2",
        f = "TonTokenDao.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InsertTokensContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TonTokenDao this$0;
    public final ArrayList<TokenBalance> $tokens;

    public InsertTokensContinuation(TonTokenDao tonTokenDao, ArrayList<TokenBalance> arrayList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tonTokenDao;
        this.$tokens = arrayList;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value before any database work is done.
        ResultKt.throwOnFailure($result);
        // insert is virtual, so an override such as TonTokenDaoImpl's transactional one is what
        // runs for that instance.
        this.this$0.insert(this.$tokens);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InsertTokensContinuation(this.this$0, this.$tokens, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope, so anything else fails with
        // ClassCastException; the Unit passed on is only checked by throwOnFailure.
        return ((InsertTokensContinuation) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
