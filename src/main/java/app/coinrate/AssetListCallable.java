/*
 * Builds a list of AssetInfo from a Room query by resolving each of 28 column names to its index
 * once, before iterating. Each row becomes one AssetInfo, with nullable columns checked through
 * isNull, the flag column turned into a boolean and the dark and light foreground text converted
 * to integer lists by the DAO's BigIntegerConverter. The cursor is always closed in finally; the
 * query object is released only by finalize, so repeated calls on one instance reuse the same
 * query.
 */
package app.coinrate;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.BigIntegerConverter;

import db.AssetInfo;

public final class AssetListCallable implements Callable<List<? extends AssetInfo>> {
    public final AssetDaoImpl2 daoImpl;
    public final RoomSQLiteQuery query;

    public AssetListCallable(AssetDaoImpl2 assetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = assetDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Returns the query to Room's pool when the object is garbage collected, never during call.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * An empty result yields an empty list; otherwise the list holds exactly one element per row
     * in cursor order.
     */
    @Override
    public final List<AssetInfo> call() throws Exception {
        int i;
        int columnIndexOrThrow;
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
        AssetDaoImpl2 assetDaoImpl = this.daoImpl;
        AppDatabase_Impl roomDatabase = assetDaoImpl.database;
        BigIntegerConverter bigIntegerConverter = assetDaoImpl.converters;
        // false asks for the cursor as returned rather than a copy, and null supplies no
        // cancellation signal.
        Cursor query = DBUtil.query(roomDatabase, this.query, false, null);
        try {
            // Index lookup happens once before the loop so each row only does positional reads; a
            // missing column name throws here and no rows are mapped.
            i = CursorUtil.getColumnIndexOrThrow(query, "id_credential");
            columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "asset_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "shortname");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "asset_decimals");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "contract");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "family");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "dark_logo");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "light_logo");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "asset_index");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "asset_is_cashback");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_id");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "evm_family");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_icon_dark");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_icon_light");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "evm_family_shortname");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "evm_family_fullname");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "parent_asset_id");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "family_name");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "ton_token_code");
            // dark_foreground and light_foreground are converted to lists further down;
            // dark_angle, dark_background, light_angle and light_background are read as nullable
            // integers.
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "dark_angle");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "dark_background");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "dark_foreground");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "light_angle");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "light_background");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "light_foreground");
            // Capacity equals the row count, so the list never has to grow during the loop.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string17;
                // id_credential is read but not passed on
                query.getInt(i);
                String string9 = query.getString(columnIndexOrThrow);
                String string10 = query.getString(columnIndexOrThrow2);
                String string11 = query.getString(columnIndexOrThrow3);
                // asset_decimals and asset_index are read as plain ints with no isNull check.
                int i2 = query.getInt(columnIndexOrThrow4);
                String string12 = query.getString(columnIndexOrThrow5);
                String string13 = query.getString(columnIndexOrThrow6);
                String string14 = query.getString(columnIndexOrThrow7);
                if (query.isNull(columnIndexOrThrow8)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow8);
                }
                if (query.isNull(columnIndexOrThrow9)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndexOrThrow9);
                }
                int i3 = query.getInt(columnIndexOrThrow10);
                // Stored as an integer flag: 0 maps to false and every other value, for example 1,
                // maps to true.
                boolean z = query.getInt(columnIndexOrThrow11) != 0;
                // A null evm_chain_id stays null; only a present value is boxed into a Long.
                if (query.isNull(columnIndexOrThrow12)) {
                    l = null;
                } else {
                    l = Long.valueOf(query.getLong(columnIndexOrThrow12));
                }
                if (query.isNull(columnIndexOrThrow13)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndexOrThrow13);
                }
                if (query.isNull(columnIndexOrThrow14)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndexOrThrow14);
                }
                if (query.isNull(columnIndexOrThrow15)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndexOrThrow15);
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndexOrThrow16);
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    string7 = null;
                } else {
                    string7 = query.getString(columnIndexOrThrow17);
                }
                // parent_asset_id, status and family_name have no isNull guard, unlike the evm
                // columns before them.
                String string15 = query.getString(columnIndexOrThrow18);
                String string16 = query.getString(columnIndexOrThrow19);
                String string18 = query.getString(columnIndexOrThrow20);
                if (query.isNull(columnIndexOrThrow21)) {
                    string8 = null;
                } else {
                    string8 = query.getString(columnIndexOrThrow21);
                }
                // Boxed Integers keep a missing dark_angle or dark_background as null rather than
                // 0.
                if (query.isNull(columnIndexOrThrow22)) {
                    num = null;
                } else {
                    num = Integer.valueOf(query.getInt(columnIndexOrThrow22));
                }
                if (query.isNull(columnIndexOrThrow23)) {
                    num2 = null;
                } else {
                    num2 = Integer.valueOf(query.getInt(columnIndexOrThrow23));
                }
                String string19 = query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24);
                // getClass throws NullPointerException if the DAO's converter is null, even though
                // the conversion is static.
                bigIntegerConverter.getClass();
                // The dark_foreground text, or null, is handed to toIntegerList to produce a list.
                List list = BigIntegerConverter.toIntegerList(string19);
                Integer valueOf = query.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow25));
                Integer valueOf2 = query.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow26));
                if (query.isNull(columnIndexOrThrow27)) {
                    string17 = null;
                } else {
                    string17 = query.getString(columnIndexOrThrow27);
                }
                // light_foreground is converted the same way.
                List list2 = BigIntegerConverter.toIntegerList(string17);
                // The arguments must stay in AssetInfo's constructor order; id_credential is
                // resolved but not passed.
                arrayList.add(new AssetInfo(string9, string10, string11, i2, string12, string13, string14, string, string2, i3, z, l, string3, string4, string5, string6, string7, string15, string16, string18, string8, num, num2, list, valueOf, valueOf2, list2));
            }
            return arrayList;
        } finally {
            // The cursor is closed whether the loop completes or a read, conversion or constructor
            // call throws.
            query.close();
        }
    }
}
