/*
 * Coroutine body that writes one wallet through EvmWalletDao.updateWallet and then finishes with
 * Unit. invoke uses create to build a fresh copy that carries the same DAO and wallet, and then
 * starts that copy through invokeSuspend. The update runs straight through, with no suspension
 * point.
 */
package app.database.dao;

import app.wallet.model.WalletAddress;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "io.noone.androidcore.evm_based.data.database.dao.EvmWalletDao$update$2", f = "EvmWalletDao.kt", l = {}, m = "invokeSuspend")
public final class EvmWalletUpdateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EvmWalletDao dao;
    public final WalletAddress wallet;

    public EvmWalletUpdateSuspend(EvmWalletDao evmWalletDao, WalletAddress evmWalletEntity, Continuation<? super EvmWalletUpdateSuspend> continuation) {
        // Arity 2: the block takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.dao = evmWalletDao;
        this.wallet = evmWalletEntity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance with its own continuation, while the DAO and wallet are
        // shared.
        return (Continuation<Unit>) (Continuation) new EvmWalletUpdateSuspend(this.dao, this.wallet, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is only cast and passed to create; the body never uses it.
        return ((EvmWalletUpdateSuspend) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result handed in on resume is rethrown here, before the wallet is touched.
        ResultKt.throwOnFailure(obj);
        // updateWallet is a blocking call, so its remove-then-write steps run on whatever thread
        // the coroutine is dispatched to.
        this.dao.updateWallet(this.wallet);
        return Unit.INSTANCE;
    }
}
