/*
 * Turns the rows of a Room query into AssetInfo objects, reading every column by its fixed
 * position in the result. DBUtil.query runs the stored RoomSQLiteQuery against the DAO's database,
 * the loop maps one cursor row to one AssetInfo, and a finally block closes the cursor whether
 * mapping succeeds or throws. The DAO supplies both the database and the BigIntegerConverter used
 * for the two list-valued columns. call never releases the query, so the same instance can be
 * called again until finalize returns the query to Room.
 */
package app.coinrate;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.BigIntegerConverter;

import db.AssetInfo;

public final class AssetIndexedListCallable implements Callable<List<? extends AssetInfo>> {
    public final AssetDaoImpl2 assetDao;
    public final RoomSQLiteQuery query;

    public AssetIndexedListCallable(AssetDaoImpl2 assetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.assetDao = assetDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Hands the query back to Room's shared pool only when the garbage collector finalizes this
     * object.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Columns are read by position 0 to 27, so the SELECT must list id_credential first and then
     * the 27 fields in AssetInfo's constructor order; a reordered projection would silently shift
     * values into the wrong fields.
     */
    @Override
    public final List<AssetInfo> call() throws Exception {
        Long l;
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        String string7;
        String string8;
        Integer num;
        Integer num2;
        AssetDaoImpl2 assetDaoImpl = this.assetDao;
        AppDatabase_Impl roomDatabase = assetDaoImpl.database;
        BigIntegerConverter bigIntegerConverter = assetDaoImpl.converters;
        // Passing false returns the live cursor rather than a copied one, and null means no
        // cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, this.query, false, null);
        try {
            // Presized to the row count; an empty result returns an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                boolean z2;
                String string17;
                // id_credential is read but not passed on
                query.getInt(0);
                String string9 = query.getString(1);
                String string10 = query.getString(2);
                String string11 = query.getString(3);
                int i = query.getInt(4);
                String string12 = query.getString(5);
                String string13 = query.getString(6);
                String string14 = query.getString(7);
                // Columns guarded by isNull become Java null, while positions 1 to 7, 10 and 18 to
                // 20 are read without such a check.
                if (query.isNull(8)) {
                    string = null;
                } else {
                    string = query.getString(8);
                }
                if (query.isNull(9)) {
                    string2 = null;
                } else {
                    string2 = query.getString(9);
                }
                int i2 = query.getInt(10);
                // The flag is stored as an integer: 0 gives false, and any other value such as 1
                // or 2 gives true.
                if (query.getInt(11) != 0) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (query.isNull(12)) {
                    l = null;
                } else {
                    // Boxing into Long keeps a missing value as null instead of turning it into 0.
                    l = Long.valueOf(query.getLong(12));
                }
                if (query.isNull(13)) {
                    string3 = null;
                } else {
                    string3 = query.getString(13);
                }
                if (query.isNull(14)) {
                    string4 = null;
                } else {
                    string4 = query.getString(14);
                }
                if (query.isNull(15)) {
                    string5 = null;
                } else {
                    string5 = query.getString(15);
                }
                if (query.isNull(16)) {
                    string6 = null;
                } else {
                    string6 = query.getString(16);
                }
                if (query.isNull(17)) {
                    string7 = null;
                } else {
                    string7 = query.getString(17);
                }
                String string15 = query.getString(18);
                String string16 = query.getString(19);
                String string18 = query.getString(20);
                if (query.isNull(21)) {
                    string8 = null;
                } else {
                    string8 = query.getString(21);
                }
                if (query.isNull(22)) {
                    num = null;
                } else {
                    num = Integer.valueOf(query.getInt(22));
                }
                if (query.isNull(23)) {
                    num2 = null;
                } else {
                    num2 = Integer.valueOf(query.getInt(23));
                }
                String string19 = query.isNull(24) ? null : query.getString(24);
                // getClass throws NullPointerException if the DAO holds no converter, before the
                // static conversion runs.
                bigIntegerConverter.getClass();
                // Columns 24 and 27 hold text that toIntegerList turns into a list; a null column
                // passes null to the converter.
                List list = BigIntegerConverter.toIntegerList(string19);
                Integer valueOf = query.isNull(25) ? null : Integer.valueOf(query.getInt(25));
                Integer valueOf2 = query.isNull(26) ? null : Integer.valueOf(query.getInt(26));
                if (query.isNull(27)) {
                    string17 = null;
                } else {
                    string17 = query.getString(27);
                }
                List list2 = BigIntegerConverter.toIntegerList(string17);
                // Argument order must match AssetInfo's constructor exactly, since several
                // adjacent arguments share the type String.
                arrayList.add(new AssetInfo(string9, string10, string11, i, string12, string13, string14, string, string2, i2, z2, l, string3, string4, string5, string6, string7, string15, string16, string18, string8, num, num2, list, valueOf, valueOf2, list2));
            }
            return arrayList;
        } finally {
            // Runs on normal return and when a getter or the converter throws mid-loop, in which
            // case no partial list escapes.
            query.close();
        }
    }
}
