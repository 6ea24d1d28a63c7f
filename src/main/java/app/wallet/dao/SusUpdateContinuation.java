package app.wallet.dao;

import app.model.AdaWallet;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that performs a blocking updateWallet call on the given DAO.
 */
public final class SusUpdateContinuation extends jo.i_2 implements ro.p_2 {
    public final AdaWalletDao dao;
    public final AdaWallet wallet;

    public SusUpdateContinuation(AdaWalletDao adaWalletDao, AdaWallet adaWallet, ho.d_2<? super SusUpdateContinuation> continuation) {
        super(2, (ho.d_2) continuation);
        this.dao = adaWalletDao;
        this.wallet = adaWallet;
    }

    @Override
    public final ho.d_2<bo.C_2> create(Object obj, ho.d_2<?> continuation) {
        // Each start gets a fresh instance carrying the same dao and wallet.
        return (ho.d_2<bo.C_2>) (ho.d_2) new SusUpdateContinuation(this.dao, this.wallet, (ho.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SusUpdateContinuation) (Object) create((CoroutineScope) obj, (ho.d_2) obj2)).invokeSuspend(bo.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        io.a_2 coroutineSingletons = io.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from resumption before doing any work.
        bo.o_2.b(obj);
        // Runs synchronously, so the coroutine never suspends here.
        this.dao.updateWallet(this.wallet);
        return bo.C_2.a;
    }
}
