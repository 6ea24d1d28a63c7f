/*
 * Runs the DAO's bound credential query and maps every cursor row into an AssetBalance, returning
 * the list. The same instance serves each rerun of the Flowable built in DetectedAssetDaoImpl.get,
 * so the query stays alive across calls and is freed only when this object is finalized.
 */
package app.asset3;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {
    public final DetectedAssetDaoImpl dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(DetectedAssetDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        // The false flag leaves the cursor uncopied, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Column indexes are looked up by name once per run; a missing column throws instead
            // of reading the wrong slot.
            int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detected_asset_id");
            int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
            int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "account_id");
            int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
            int credentialIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "credential_id");
            int balanceFiatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance_fiat");
            // An empty result yields an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new AssetBalance(cursor.getString(assetIdIndex), cursor.getString(balanceIndex), cursor.getInt(accountIdIndex), cursor.getString(walletIdIndex), cursor.getInt(credentialIdIndex), cursor.getString(balanceFiatIndex)));
            }
            return list;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
