package bitcoincash.dao;

import app.math.BchWalletRecord;
import bo.C_2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend-lambda body for inserting a wallet; it has no suspension points, so it runs straight
 * through to completion.
 */
@jo.e_2(c = "co.example.bitcoincash.data.database.BitcoinCashWalletDao$insert$2", f = "BitcoinCashWalletDao.kt", l = {}, m = "invokeSuspend")
public final class InsertWalletContinuation extends jo.i_2 implements ro.p_2 {
    public final WalletDao dao;
    public final BchWalletRecord wallet;

    public InsertWalletContinuation(final WalletDao walletDao, final BchWalletRecord bchWalletRecord, ho.d_2<? super InsertWalletContinuation> completion) {
        super(2, (ho.d_2) completion);
        this.dao = walletDao;
        this.wallet = bchWalletRecord;
    }

    @Override
    public final ho.d_2<C_2> create(final Object o, final ho.d_2<?> continuation) {
        return (ho.d_2<C_2>)(ho.d_2)new InsertWalletContinuation(this.dao, this.wallet, (ho.d_2)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create builds a fresh copy bound to the new continuation, so each invocation runs with
        // its own state.
        return ((InsertWalletContinuation)(Object)create((CoroutineScope)scope, (ho.d_2)continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        io.a_2 suspended = io.a_2.COROUTINE_SUSPENDED;
        bo.o_2.b(o);
        // replaceWallet writes both the wallets row and the bch_wallets row.
        this.dao.replaceWallet(this.wallet);
        return C_2.a;
    }
}
