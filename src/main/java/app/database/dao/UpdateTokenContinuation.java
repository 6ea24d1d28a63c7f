/*
 * Coroutine body that passes one captured WalletAsset to upsertToken on the owning
 * EvmERC20TokenDao and completes with Unit. invoke creates a fresh instance through create and
 * runs invokeSuspend on it. invokeSuspend checks the incoming result, then does the upsert without
 * suspending.
 */
package app.database.dao;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.wallet.model.WalletAsset;

@DebugMetadata(c = "io.noone.androidcore.evm_based.data.database.dao.EvmERC20TokenDao$updateToken$2", f = "EvmERC20TokenDao.kt", l = {}, m = "invokeSuspend")
public final class UpdateTokenContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WalletAsset $token;
    public final EvmERC20TokenDao this$0;

    public UpdateTokenContinuation(EvmERC20TokenDao evmERC20TokenDao, WalletAsset walletAsset, Continuation<? super UpdateTokenContinuation> continuation) {
        // SuspendLambda takes an untyped completion, hence the cast to Continuation<Object>. Arity
        // 2 covers the scope and completion arguments of Function2.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = evmERC20TokenDao;
        this.$token = walletAsset;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the DAO, the token and the new completion are carried over; the scope argument obj
        // is ignored.
        return (Continuation<Unit>) (Continuation) new UpdateTokenContinuation(this.this$0, this.$token, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateTokenContinuation) (Object) create(coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is thrown here, so upsertToken runs only after a successful resume.
        ResultKt.throwOnFailure(obj);
        this.this$0.upsertToken(this.$token);
        return Unit.INSTANCE;
    }
}
