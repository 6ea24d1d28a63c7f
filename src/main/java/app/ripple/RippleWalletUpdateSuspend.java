/*
 * Coroutine body that applies one AssetBalance through the DAO's updateWallet. create copies the
 * captured DAO and wallet onto a new continuation, and invoke creates that copy and runs it
 * immediately. No suspension point exists, so the blocking update finishes on the current
 * coroutine's thread before Unit is returned.
 */
package app.ripple;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.noone.android.currency.ripple.data.database.RippleWalletDao$update$2", f = "RippleWalletDao.kt", l = {}, m = "invokeSuspend")
public final class RippleWalletUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseRippleWalletDao dao;
    public final AssetBalance wallet;

    public RippleWalletUpdateSuspend(BaseRippleWalletDao dao, AssetBalance wallet, Continuation<? super RippleWalletUpdateSuspend> continuation) {
        // The 2 is the parameter count of the Function2 form: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.dao = dao;
        this.wallet = wallet;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RippleWalletUpdateSuspend(this.dao, this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RippleWalletUpdateSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed result before updateWallet is called, so no write happens after an
        // earlier failure.
        ResultKt.throwOnFailure(obj);
        this.dao.updateWallet(this.wallet);
        return Unit.INSTANCE;
    }
}
