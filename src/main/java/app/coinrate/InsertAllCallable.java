/*
 * Inserts every AssetPrice in the list through the coin DAO's insertionAdapter in one transaction,
 * returning Unit for a coroutine caller.
 */
package app.coinrate;

import kotlin.Unit;
import db.AssetPrice;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertAllCallable implements Callable<Unit> {

    public final CoinUsdRateDao_Impl dao;
    public final ArrayList<AssetPrice> list;

    public InsertAllCallable(CoinUsdRateDao_Impl dao, ArrayList<AssetPrice> list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public Unit call() throws Exception {
        dao.db.beginTransaction();
        try {
            dao.insertionAdapter.insert(list);
            // One transaction covers the whole list, so a failure on any row rolls back all of
            // them.
            dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.db.endTransaction();
        }
    }
}
