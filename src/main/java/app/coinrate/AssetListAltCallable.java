/*
 * Maps every row of a Room query to an AssetInfo, finding each column by name instead of by
 * position. It first resolves 28 column names to indices with CursorUtil.getColumnIndexOrThrow,
 * then walks the cursor row by row, reading optional columns behind isNull checks and turning the
 * two foreground columns into lists through BigIntegerConverter. The database and converter come
 * from the shared DAO. The cursor is closed in finally, while the RoomSQLiteQuery is released only
 * when the object is finalized, so call itself can run more than once.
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

public final class AssetListAltCallable implements Callable<List<? extends AssetInfo>> {
    public final AssetDaoImpl2 daoImpl;
    public final RoomSQLiteQuery query;

    public AssetListAltCallable(AssetDaoImpl2 assetDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.daoImpl = assetDaoImpl;
        this.query = roomSQLiteQuery;
    }

    /**
     * Releasing here rather than inside call leaves the query usable by later calls; it returns to
     * Room's pool once the garbage collector finalizes the object.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    /**
     * Returns one AssetInfo per cursor row, in cursor order, or an empty list when the query
     * matches nothing.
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
        // The cursor is opened before the try, so the finally below only runs once a cursor exists
        // to close.
        Cursor query = DBUtil.query(roomDatabase, this.query, false, null);
        try {
            // Looking up by name makes the mapping independent of the SELECT's column order, but
            // every name here must be in the result or getColumnIndexOrThrow throws before any row
            // is read.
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
            // Of the last six columns, dark_foreground and light_foreground are text converted to
            // lists below, while the other four are read as nullable integers.
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "dark_angle");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "dark_background");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "dark_foreground");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "light_angle");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "light_background");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "light_foreground");
            // moveToNext starts before the first row, so the loop visits each row once and stops
            // when it returns false.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string17;
                // id_credential is read but not passed on
                query.getInt(i);
                String string9 = query.getString(columnIndexOrThrow);
                String string10 = query.getString(columnIndexOrThrow2);
                String string11 = query.getString(columnIndexOrThrow3);
                // asset_decimals, and asset_index below, are read with getInt and no isNull check.
                int i3 = query.getInt(columnIndexOrThrow4);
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
                int i4 = query.getInt(columnIndexOrThrow10);
                // Any nonzero stored value counts as true: 1 gives true, 0 gives false.
                boolean z = query.getInt(columnIndexOrThrow11) != 0;
                // evm_chain_id is boxed only when present, so an absent chain id stays null rather
                // than becoming 0.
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
                // parent_asset_id, status and family_name are read without isNull checks, unlike
                // the evm columns above.
                String string15 = query.getString(columnIndexOrThrow18);
                String string16 = query.getString(columnIndexOrThrow19);
                String string18 = query.getString(columnIndexOrThrow20);
                if (query.isNull(columnIndexOrThrow21)) {
                    string8 = null;
                } else {
                    string8 = query.getString(columnIndexOrThrow21);
                }
                // dark_angle and dark_background stay boxed Integers so a missing value remains
                // null instead of 0.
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
                // Calling getClass acts as a null check on the DAO's converter; the conversion
                // itself is a static call.
                bigIntegerConverter.getClass();
                // toIntegerList receives the raw text of dark_foreground, or null when that column
                // is null.
                List list = BigIntegerConverter.toIntegerList(string19);
                Integer valueOf = query.isNull(columnIndexOrThrow25) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow25));
                Integer valueOf2 = query.isNull(columnIndexOrThrow26) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow26));
                if (query.isNull(columnIndexOrThrow27)) {
                    string17 = null;
                } else {
                    string17 = query.getString(columnIndexOrThrow27);
                }
                // light_foreground goes through the same conversion as dark_foreground.
                List list2 = BigIntegerConverter.toIntegerList(string17);
                // The 27 arguments follow AssetInfo's constructor order; id_credential is the only
                // resolved column left out.
                arrayList.add(new AssetInfo(string9, string10, string11, i3, string12, string13, string14, string, string2, i4, z, l, string3, string4, string5, string6, string7, string15, string16, string18, string8, num, num2, list, valueOf, valueOf2, list2));
            }
            return arrayList;
        } finally {
            // Closes the cursor on normal return and on any exception from a getter, the converter
            // or the constructor.
            query.close();
        }
    }
}
