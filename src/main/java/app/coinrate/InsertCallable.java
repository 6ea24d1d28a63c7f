/*
 * Inserts a single AssetPrice through the coin DAO's insertionAdapter inside a transaction and
 * returns Unit.INSTANCE to insertCoinPrice's coroutine.
 */
package app.coinrate;

import kotlin.Unit;
import db.AssetPrice;

import java.util.concurrent.Callable;

public final class InsertCallable implements Callable<Unit> {

    public final CoinUsdRateDao_Impl dao;
    public final AssetPrice coinUsdRate;

    public InsertCallable(CoinUsdRateDao_Impl dao, AssetPrice coinUsdRate) {
        this.dao = dao;
        this.coinUsdRate = coinUsdRate;
    }

    @Override
    public Unit call() throws Exception {
        dao.db.beginTransaction();
        try {
            dao.insertionAdapter.insert(coinUsdRate);
            // Marking success before the return lets endTransaction in the finally commit; an
            // insert that throws skips this step, and the row is rolled back.
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.db.endTransaction();
        }
    }
}
