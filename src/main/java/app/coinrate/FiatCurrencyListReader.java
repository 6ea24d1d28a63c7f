/*
 * Maps asset rows from a Room query into a list of AssetInfo objects, one per cursor row, using
 * the same column set and mapping as FiatCurrencyListQuery. It differs in getting the cursor from
 * DBUtil.a and the column positions from CursorUtil.a. It also types the converter as
 * app.database.converter.BigIntegerConverter. The dao supplies the database and converter on each
 * call. The query passed in is released at the end of call(), so each instance serves one call.
 */
package app.coinrate;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.converter.BigIntegerConverter;
import db.AssetInfo;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FiatCurrencyListReader implements Callable {
    public final AssetDaoImpl2 dao;
    /**
     * Its SQL must yield all 28 columns looked up in call(), since each row reads every one of
     * them.
     */
    public final RoomSQLiteQuery query;

    public FiatCurrencyListReader(AssetDaoImpl2 assetDaoImpl2, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = assetDaoImpl2;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BigIntegerConverter bigIntegerConverter;
        AppDatabase_Impl appDatabase_Impl = this.dao.database;
        bigIntegerConverter = this.dao.converters;
        Cursor query = DBUtil.a(appDatabase_Impl, this.query);
        try {
            // All 28 positions are looked up by name once, before any row is read, and reused for
            // every row.
            int columnIndex = CursorUtil.a(query, "id_credential");
            int columnIndex2 = CursorUtil.a(query, "id");
            int columnIndex3 = CursorUtil.a(query, "asset_name");
            int columnIndex4 = CursorUtil.a(query, "shortname");
            int columnIndex5 = CursorUtil.a(query, "asset_decimals");
            int columnIndex6 = CursorUtil.a(query, "contract");
            int columnIndex7 = CursorUtil.a(query, "family");
            int columnIndex8 = CursorUtil.a(query, "category");
            int columnIndex9 = CursorUtil.a(query, "dark_logo");
            int columnIndex10 = CursorUtil.a(query, "light_logo");
            int columnIndex11 = CursorUtil.a(query, "asset_index");
            int columnIndex12 = CursorUtil.a(query, "asset_is_cashback");
            int columnIndex13 = CursorUtil.a(query, "evm_chain_id");
            int columnIndex14 = CursorUtil.a(query, "evm_family");
            int columnIndex15 = CursorUtil.a(query, "evm_chain_icon_dark");
            int columnIndex16 = CursorUtil.a(query, "evm_chain_icon_light");
            int columnIndex17 = CursorUtil.a(query, "evm_family_shortname");
            int columnIndex18 = CursorUtil.a(query, "evm_family_fullname");
            int columnIndex19 = CursorUtil.a(query, "parent_asset_id");
            int columnIndex20 = CursorUtil.a(query, "status");
            int columnIndex21 = CursorUtil.a(query, "family_name");
            int columnIndex22 = CursorUtil.a(query, "ton_token_code");
            int columnIndex23 = CursorUtil.a(query, "dark_angle");
            int columnIndex24 = CursorUtil.a(query, "dark_background");
            int columnIndex25 = CursorUtil.a(query, "dark_foreground");
            int columnIndex26 = CursorUtil.a(query, "light_angle");
            int columnIndex27 = CursorUtil.a(query, "light_background");
            int columnIndex28 = CursorUtil.a(query, "light_foreground");
            // Initial capacity equals the row count, so adding every row never grows the backing
            // array.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // the credential column is read but not mapped into the asset
                query.getInt(columnIndex);
                String string = query.getString(columnIndex2);
                String string2 = query.getString(columnIndex3);
                String string3 = query.getString(columnIndex4);
                int i = query.getInt(columnIndex5);
                String string4 = query.getString(columnIndex6);
                String string5 = query.getString(columnIndex7);
                String string6 = query.getString(columnIndex8);
                // Logos, EVM fields, the token code and the gradient numbers are null-checked
                // because they may be absent; the rest are read as always present.
                String string7 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string8 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                int i2 = query.getInt(columnIndex11);
                // Cashback is true for any non-zero int: 1 gives true and 0 gives false.
                boolean z = query.getInt(columnIndex12) != 0;
                Long valueOf = query.isNull(columnIndex13) ? null : Long.valueOf(query.getLong(columnIndex13));
                String string9 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String string10 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string11 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string12 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                String string13 = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                // parent_asset_id, status and family_name are read without a null check, and the
                // getString result goes to AssetInfo as is.
                String string14 = query.getString(columnIndex19);
                String string15 = query.getString(columnIndex20);
                String string16 = query.getString(columnIndex21);
                String string17 = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                Integer valueOf2 = query.isNull(columnIndex23) ? null : Integer.valueOf(query.getInt(columnIndex23));
                Integer valueOf3 = query.isNull(columnIndex24) ? null : Integer.valueOf(query.getInt(columnIndex24));
                // Only a null check on the dao's converter: getClass throws NullPointerException
                // if it is null, while parseList is static.
                bigIntegerConverter.getClass();
                // The foreground text, or null, is parsed into a List by the converter.
                // light_foreground gets the same treatment inline in the constructor call below.
                List parseList = BigIntegerConverter.parseList(query.isNull(columnIndex25) ? null : query.getString(columnIndex25));
                Integer valueOf4 = query.isNull(columnIndex26) ? null : Integer.valueOf(query.getInt(columnIndex26));
                Integer valueOf5 = query.isNull(columnIndex27) ? null : Integer.valueOf(query.getInt(columnIndex27));
                // Passes twenty-seven values, from id through light_foreground, in the order the
                // columns were resolved above.
                arrayList.add(new AssetInfo(string, string2, string3, i, string4, string5, string6, string7, string8, i2, z, valueOf, string9, string10, string11, string12, string13, string14, string15, string16, string17, valueOf2, valueOf3, parseList, valueOf4, valueOf5, BigIntegerConverter.parseList(query.isNull(columnIndex28) ? null : query.getString(columnIndex28))));
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor and hands the query back to Room even when
            // mapping throws, so the instance cannot be called again.
            query.close();
            this.query.release();
        }
    }
}
