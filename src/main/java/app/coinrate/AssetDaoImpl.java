package app.coinrate;

import converter.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import query.SharedQueries;

import java.util.List;

/**
 * Asset DAO that owns the database, an insert adapter and the list converter the adapter uses.
 */
public final class AssetDaoImpl implements CoinUsdRateFlowProvider {
    public final AppDatabase_Impl database;
    public final AssetAppearanceInsertAdapter insertAdapter;
    public final BigIntegerConverter converters = new BigIntegerConverter();

    public AssetDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        // Passing this lets the adapter reach the converter field, which is initialised before the
        // constructor body runs.
        this.insertAdapter = new AssetAppearanceInsertAdapter(this, __db);
        new SharedQueries(__db, 1);
    }

    @Override
    public final rn.i_2 observeByIds(List assetIds) {
        // Kind 0 makes the task do the transactional list insert.
        DaoTask task = new DaoTask(0, this, assetIds);
        return new rn.i_2(task);
    }
}
