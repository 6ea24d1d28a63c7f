package bitcoincash.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.math.BchWalletRecord;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend-lambda body for inserting a wallet; it has no suspension points, so it runs straight
 * through to completion.
 */
@jo.e_2(c = "co.example.bitcoincash.data.database.BitcoinCashWalletDao$insert$2", f = "BitcoinCashWalletDao.kt", l = {}, m = "invokeSuspend")
public final class InsertWalletContinuation extends SuspendLambda implements ro.p_2 {
    public final WalletDao dao;
    public final BchWalletRecord wallet;

    public InsertWalletContinuation(final WalletDao walletDao, final BchWalletRecord bchWalletRecord, Continuation<? super InsertWalletContinuation> completion) {
        super(2, (Continuation) completion);
        this.dao = walletDao;
        this.wallet = bchWalletRecord;
    }

    @Override
    public final Continuation<C_2> create(final Object o, final Continuation<?> continuation) {
        return (Continuation<C_2>)(Continuation)new InsertWalletContinuation(this.dao, this.wallet, (Continuation)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh copy bound to the new continuation, so each invocation runs with
        // its own state.
        return ((InsertWalletContinuation)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        bo.o_2.b(o);
        // replaceWallet writes both the wallets row and the bch_wallets row.
        this.dao.replaceWallet(this.wallet);
        return C_2.a;
    }
}
