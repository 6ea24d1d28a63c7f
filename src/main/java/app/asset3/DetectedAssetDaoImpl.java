/*
 * Gives Room access to the detected_asset_balance table through one database instance, which the
 * insert adapter, the delete statement and each callable share. Writes are wrapped as Completables
 * whose callables run only on subscription. Reads bind the credential id into a pooled query and
 * wrap it in a Flowable.
 */
package app.asset3;

import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import app.wallet.dao.WalletDeleteStatement;

import androidx.room.RoomSQLiteQuery;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;




public final class DetectedAssetDaoImpl implements DetectedAssetDao {
    public final AppDatabase_Impl database;
    public final DetectedAssetInsertAdapter insertAdapter;
    public final WalletDeleteStatement deleteAdapter;

    public DetectedAssetDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new DetectedAssetInsertAdapter(appDatabase_Impl);
        this.deleteAdapter = new WalletDeleteStatement(appDatabase_Impl, 1);
    }

    @Override
    public final Completable insertAll(ArrayList items) {
        return Completable.fromCallable(new InsertListCallable(this, items));
    }

    @Override
    public final Completable deleteAll() {
        return Completable.fromCallable(new DeleteAllCallable(this));
    }

    @Override
    public final Flowable get(int credentialId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM detected_asset_balance where credential_id = ?", 1);
        query.bindLong(1, credentialId);
        // The Flowable reruns the same QueryCallable after each change to detected_asset_balance,
        // so the pooled query is released in that callable's finalize rather than after its first
        // run.
        return RxRoom.createFlowable(this.database, false, new String[]{"detected_asset_balance"}, new QueryCallable(this, query));
    }
}
