package app.coinrate;

import db.AssetPrice;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable<bo.C_2> {

    public final CoinUsdRateDao_Impl dao;
    public final AssetPrice coinUsdRate;

    public InsertCallable(CoinUsdRateDao_Impl dao, AssetPrice coinUsdRate) {
        this.dao = dao;
        this.coinUsdRate = coinUsdRate;
    }

    @Override
    public bo.C_2 call() throws Exception {
        // The single row is committed only if the insert returns; on an exception the finally
        // block ends the transaction without the success mark.
        dao.db.c();
        try {
            dao.insertionAdapter.f(coinUsdRate);
            dao.db.n();
            return bo.C_2.a;
        } finally {
            dao.db.k();
        }
    }
}
