package app.coinrate;

import db.AssetPrice;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable<bo.C_2> {

    public final CoinUsdRateDao_Impl dao;
    public final ArrayList<AssetPrice> list;

    public InsertAllCallable(CoinUsdRateDao_Impl dao, ArrayList<AssetPrice> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public bo.C_2 call() throws Exception {
        // Begin, mark successful, end: if the insert throws, the success mark is skipped and the
        // batch rolls back as a whole.
        dao.db.c();
        try {
            dao.insertionAdapter.e(list);
            dao.db.n();
            return bo.C_2.a;
        } finally {
            dao.db.k();
        }
    }
}
