/*
 * Holds the Room database, one shared converter and the appearance insert adapter that reads that
 * converter, and offers a bulk insert as a deferred Completable.
 */
package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import solana.SolanaTokenStatements;

import java.util.List;

public final class AssetDaoImpl implements CoinUsdRateFlowProvider {
    public final AppDatabase_Impl database;
    public final AssetAppearanceInsertAdapter insertAdapter;
    public final BigIntegerConverter converters = new BigIntegerConverter();

    public AssetDaoImpl(AppDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new AssetAppearanceInsertAdapter(this, __db);
        new SolanaTokenStatements(__db, 1);
    }

    @Override
    public final Completable observeByIds(List assetIds) {
        // Nothing runs here; each subscription calls the task, which inserts assetIds in one
        // transaction.
        DaoTask task = new DaoTask(0, this, assetIds);
        return Completable.fromCallable(task);
    }
}
