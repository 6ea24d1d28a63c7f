/*
 * Turns each row of a Room query into an AssetWalletKey and returns the list. observeAll hands it
 * to RxRoom, which may call it again whenever the wallets table is invalidated, so the query is
 * held until finalize rather than released after one call.
 */
package data.dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;



import java.util.ArrayList;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

public final class CredentialWalletsCallable implements Callable {
    public final RoomSQLiteQuery query;

    public final LitecoinWalletDao dao;

    public CredentialWalletsCallable(final LitecoinWalletDao dao, final RoomSQLiteQuery query) {
        super();
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        ArrayList list;
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            list = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                // The positions follow the SELECT in observeAll: credential_id as an int, then
                // asset_id and wallet_id as strings. Reordering that SELECT means changing these
                // indexes too.
                AssetWalletKey key = new AssetWalletKey(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                list.add(key);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public void finalize() {
        query.release();
    }
}
