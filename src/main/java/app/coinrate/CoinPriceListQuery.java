/*
 * Runs a bound asset-price query once and turns every row into an AssetPrice. It finds the four
 * columns by name, so the SELECT may list them in any order. It releases the query in its finally
 * block after that single run, so an instance must not be called twice.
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

public final class CoinPriceListQuery implements Callable {
    public final CoinUsdRateDao_Impl database;
    public final RoomSQLiteQuery statement;

    public CoinPriceListQuery(CoinUsdRateDao_Impl coinUsdRateDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = coinUsdRateDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl appDatabase_Impl = this.database.db;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // so a query without change_24h fails before any row is read.
            int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
            int coinShortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coin_short_name");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int changeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "change_24h");
            // Capacity is the row count; an empty result returns an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String changeText = null;
                String assetId = cursor.getString(assetIdIndex);
                String coinShortName = cursor.getString(coinShortNameIndex);
                String priceText = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                // A null price or change from the converter throws IllegalStateException and
                // aborts the whole list instead of skipping the row: if the third row's price
                // converts to null, the two rows already built are discarded.
                BigDecimal price = BigIntegerConverter.stringToBigDecimal(priceText);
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
            cursor.close();
            // Returns the query to Room's pool, which is why this callable is single-use.
            roomSQLiteQuery.release();
        }
    }
}
