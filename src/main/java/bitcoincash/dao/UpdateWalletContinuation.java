package bitcoincash.dao;

import app.math.BchWalletRecord;
import bo.C_2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend-lambda body for updating a wallet; like the insert variant, it never suspends.
 */
@jo.e_2(c = "co.example.bitcoincash.data.database.BitcoinCashWalletDao$update$2", f = "BitcoinCashWalletDao.kt", l = {}, m = "invokeSuspend")
public final class UpdateWalletContinuation extends jo.i_2 implements ro.p_2 {
    public final WalletDao dao;
    public final BchWalletRecord wallet;

    public UpdateWalletContinuation(final WalletDao walletDao, final BchWalletRecord bchWalletRecord, ho.d_2<? super UpdateWalletContinuation> completion) {

        super(2, (ho.d_2) completion);
        this.dao = walletDao;
        this.wallet = bchWalletRecord;
    }

    @Override
    public final ho.d_2<C_2> create(final Object o, final ho.d_2<?> continuation) {
        return (ho.d_2<C_2>)(ho.d_2)new UpdateWalletContinuation(this.dao, this.wallet, (ho.d_2)continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateWalletContinuation)(Object)create((CoroutineScope)scope, (ho.d_2)continuation)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        io.a_2 suspended = io.a_2.COROUTINE_SUSPENDED;
        bo.o_2.b(o);
        // updateWalletAndAsset rewrites the asset row before updating the bch_wallets record.
        this.dao.updateWalletAndAsset(this.wallet);
        return C_2.a;
    }
}
