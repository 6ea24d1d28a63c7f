/*
 * Reads asset-price rows and can run again and again: each call re-executes the same bound query,
 * builds a fresh AssetPrice list and matches columns by name. Each call closes only its own
 * cursor. The query is released in finalize, so it stays usable for every re-run until the
 * instance is collected.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.AssetPrice;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CoinPriceRowsQuery implements Callable {
    public final CoinUsdRateDao_Impl database;
    public final RoomSQLiteQuery statement;

    public CoinPriceRowsQuery(CoinUsdRateDao_Impl coinUsdRateDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = coinUsdRateDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    /**
     * Release is tied to finalization because every call reuses the query; releasing it after one
     * run would return it to the pool while later runs still need it.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl appDatabase_Impl = this.database.db;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
        try {
            // Looking columns up by name lets SELECT * or reordered columns map correctly; a
            // missing column throws.
            int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
            int coinShortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin_short_name");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int changeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "change_24h");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String changeText = null;
                String assetId = cursor.getString(assetIdIndex);
                String coinShortName = cursor.getString(coinShortNameIndex);
                String priceText = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                BigDecimal price = BigIntegerConverter.stringToBigDecimal(priceText);
                // Both price and change must convert to non-null, or IllegalStateException ends
                // this run with no list.
                if (price != null) {
                    if (!cursor.isNull(changeIndex)) {
                        changeText = cursor.getString(changeIndex);
                    }
                    BigDecimal change = BigIntegerConverter.stringToBigDecimal(changeText);
                    if (change != null) {
                        arrayList.add(new AssetPrice(assetId, coinShortName, price, change));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Only the cursor is closed here; the query stays for the next call.
            cursor.close();
        }
    }
}
