/*
 * Reads every asset_id of the wallets table into a list each time call runs, serving as the
 * Flowable body of observeSummaries; finalize releases the pooled query once the callable is
 * collected.
 */
package wallet.assets;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletAssetIdsQuery implements Callable {

    public final RoomSQLiteQuery statement;
    public final TonTokenDaoImpl dao;

    public WalletAssetIdsQuery(TonTokenDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<String> call() throws Exception {

        RoomSQLiteQuery stmt = statement;
        Cursor cursor = DBUtil.query(dao.database, stmt, false, null);

        try {
            // Index 0 because the query selects only asset_id.
            int idxAsset = 0;

            ArrayList<String> result = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String assetId = cursor.getString(idxAsset);
                result.add(assetId);
            }

            // A new list per run, empty if the table is empty; only the cursor is closed, the
            // query is kept for reruns.
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
