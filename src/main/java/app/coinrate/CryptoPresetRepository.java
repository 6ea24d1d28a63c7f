/*
 * Implements CryptoOperationPresetDao over one AppDatabase_Impl. Reads go through a bound query
 * wrapped in a PresetListQuery and exposed as an RxRoom Flowable, which re-runs whenever
 * crypto_operation_preset_data changes. Writes are deferred through a PresetInsertCallable that
 * uses the insert adapter built in the constructor.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import app.wallet.dao.AdaWalletIndexUpdateStatement;
import converters.BigIntegerConverter;
import db.TransactionData;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class CryptoPresetRepository implements CryptoOperationPresetDao {

    public final BigIntegerConverter converter = new BigIntegerConverter();

    public final AppDatabase_Impl database;

    /**
     * Built in the constructor and used by PresetInsertCallable inside its transaction.
     */
    public final CryptoOperationPresetInsertAdapter presetDao;

    public CryptoPresetRepository(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.presetDao = new CryptoOperationPresetInsertAdapter(this, appDatabase_Impl);
        new AdaWalletIndexUpdateStatement(appDatabase_Impl, 4);
    }

    @Override // app.coinrate.CryptoOperationPresetDao
    public final Flowable getByTypeAndKey(int credentialId, String type) {
        // The two placeholders are bound by position: credentialId at 1 and type at 2.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM crypto_operation_preset_data WHERE id_credential = ? AND type = ?", 2);
        roomSQLiteQuery.bindLong(1, credentialId);
        roomSQLiteQuery.bindString(2, type);
        // false means the read is not wrapped in a transaction. PresetListQuery keeps the query
        // bound, so the Flowable can re-run it each time the named table is invalidated.
        return RxRoom.createFlowable(this.database, false, new String[]{"crypto_operation_preset_data"}, new PresetListQuery(this, roomSQLiteQuery));
    }

    @Override // app.coinrate.CryptoOperationPresetDao
    public final Completable insert(TransactionData transactionData) {
        // Nothing is written until the Completable is subscribed; each subscription runs the
        // insert once.
        return Completable.fromCallable(new PresetInsertCallable(this, transactionData));
    }
}
