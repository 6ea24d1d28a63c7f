/*
 * Turns each row of a pooled query into an AssetWalletKey, reading column 0 as an int and columns
 * 1 and 2 as strings. observeAll gives it to RxRoom, which runs call() again on every change to
 * wallets. The query goes back to Room's pool when this object is finalized.
 */
package dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

public final class WalletSummaryQueryCallable implements Callable<List<AssetWalletKey>> {
    public final DogeWalletDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public WalletSummaryQueryCallable(DogeWalletDaoImpl dogeWalletDaoImpl, RoomSQLiteQuery query) {
        this.dao = dogeWalletDaoImpl;
        this.statement = query;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<AssetWalletKey> call() {
        Cursor cursor = DBUtil.query(this.dao.db, this.statement, false, null);
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The positions depend on observeAll listing credential_id, asset_id and wallet_id
                // in that order. Reordering that SQL would feed values into the wrong constructor
                // arguments.
                list.add(new AssetWalletKey(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
            }
            return list;
        } finally {
            // Closing in finally frees the cursor even when mapping throws.
            cursor.close();
        }
    }
}
