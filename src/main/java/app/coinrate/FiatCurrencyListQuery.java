/*
 * Reads asset rows from Room into a list of AssetInfo objects, one per cursor row, as a Callable
 * built around an AssetDaoImpl2. The constructor takes the dao, whose database and converters are
 * read on each call, and a prepared query whose SQL the caller sets. call() resolves 28 column
 * names to cursor positions and walks the cursor, mapping each row. It then closes the cursor and
 * releases the query to Room's pool, so an instance serves a single call.
 */
package app.coinrate;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import converters.BigIntegerConverter;
import db.AssetInfo;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FiatCurrencyListQuery implements Callable {
    public final AssetDaoImpl2 dao;
    /**
     * Must select every column named in call(); a missing one makes getColumnIndexOrThrow fail
     * before any row is read.
     */
    public final RoomSQLiteQuery query;

    public FiatCurrencyListQuery(AssetDaoImpl2 assetDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = assetDaoImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BigIntegerConverter bigIntegerConverter;
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        bigIntegerConverter = this.dao.converters;
        // Runs the query on the calling thread. False skips copying the cursor into memory, and
        // null means the query cannot be cancelled.
        Cursor query = DBUtil.query(appDatabase_Impl, this.query, false, null);
        try {
            // Positions are resolved by name once, before the loop, so the column order in the SQL
            // does not matter. getColumnIndexOrThrow throws IllegalArgumentException for any
            // absent column.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id_credential");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "asset_name");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "shortname");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "asset_decimals");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "contract");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "family");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "category");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "dark_logo");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "light_logo");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "asset_index");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "asset_is_cashback");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_id");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "evm_family");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_icon_dark");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "evm_chain_icon_light");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "evm_family_shortname");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "evm_family_fullname");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "parent_asset_id");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "family_name");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "ton_token_code");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "dark_angle");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "dark_background");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "dark_foreground");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "light_angle");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query, "light_background");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query, "light_foreground");
            // Sizing the list to the row count avoids regrowth; getCount also makes the cursor
            // count all rows up front.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // the credential column is read but not mapped into the asset
                query.getInt(columnIndex);
                String string = query.getString(columnIndex2);
                String string2 = query.getString(columnIndex3);
                String string3 = query.getString(columnIndex4);
                // Columns read without an isNull check are treated as present. For ints, Android's
                // SQLite cursor turns SQL NULL into 0.
                int i = query.getInt(columnIndex5);
                String string4 = query.getString(columnIndex6);
                String string5 = query.getString(columnIndex7);
                String string6 = query.getString(columnIndex8);
                // Nullable columns are checked first, so SQL NULL becomes Java null instead of an
                // empty or zero value.
                String string7 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string8 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                int i2 = query.getInt(columnIndex11);
                // Any non-zero value counts as true: 1 or 2 both give true, and only 0 gives
                // false.
                boolean z = query.getInt(columnIndex12) != 0;
                // Boxed as Long so an absent chain id stays null instead of becoming 0.
                Long valueOf = query.isNull(columnIndex13) ? null : Long.valueOf(query.getLong(columnIndex13));
                String string9 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String string10 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string11 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string12 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String string13 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                String string14 = query.getString(columnIndex19);
                String string15 = query.getString(columnIndex20);
                String string16 = query.getString(columnIndex21);
                String string17 = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                Integer valueOf2 = query.isNull(columnIndex23) ? null : Integer.valueOf(query.getInt(columnIndex23));
                Integer valueOf3 = query.isNull(columnIndex24) ? null : Integer.valueOf(query.getInt(columnIndex24));
                // Dereferences the converter only so that it throws NullPointerException if the
                // dao's converters is null; parseList itself is static.
                bigIntegerConverter.getClass();
                // The foreground columns hold text that parseList turns into a List. The raw
                // string, or null, is passed to it unchanged.
                List parseList = BigIntegerConverter.parseList(query.isNull(columnIndex25) ? null : query.getString(columnIndex25));
                Integer valueOf4 = query.isNull(columnIndex26) ? null : Integer.valueOf(query.getInt(columnIndex26));
                Integer valueOf5 = query.isNull(columnIndex27) ? null : Integer.valueOf(query.getInt(columnIndex27));
                // Constructor arguments follow the column order from id to light_foreground, 27
                // values in all. Adding or moving a column means changing both the index list
                // above and this call.
                arrayList.add(new AssetInfo(string, string2, string3, i, string4, string5, string6, string7, string8, i2, z, valueOf, string9, string10, string11, string12, string13, string14, string15, string16, string17, valueOf2, valueOf3, parseList, valueOf4, valueOf5, BigIntegerConverter.parseList(query.isNull(columnIndex28) ? null : query.getString(columnIndex28))));
            }
            return arrayList;
        } finally {
            // Closing the cursor and releasing the query run even if a read or the mapping throws,
            // returning both resources to Room.
            query.close();
            this.query.release();
        }
    }
}
