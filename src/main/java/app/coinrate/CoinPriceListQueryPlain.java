/*
 * Converts price rows into AssetPrice objects in a single run, like CoinPriceListQuery, but reads
 * the columns by fixed position. Its query must therefore select asset_id, coin_short_name, price
 * and change_24h as its first four columns, in that order. With any other order the fields are
 * mixed up or the read fails, and no error names the column.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.AssetPrice;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CoinPriceListQueryPlain implements Callable {
    public final CoinUsdRateDao_Impl database;
    public final RoomSQLiteQuery statement;

    public CoinPriceListQueryPlain(CoinUsdRateDao_Impl coinUsdRateDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = coinUsdRateDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl appDatabase_Impl = this.database.db;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        Cursor cursor = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
        try {
            // An empty result gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String changeText = null;
                String assetId = cursor.getString(0);
                String coinShortName = cursor.getString(1);
                // Index 2 is price and 3 is change_24h; if the converter returns null for either,
                // IllegalStateException ends the whole result.
                String priceText = cursor.isNull(2) ? null : cursor.getString(2);
                BigDecimal price = BigIntegerConverter.stringToBigDecimal(priceText);
                if (price != null) {
                    if (!cursor.isNull(3)) {
                        changeText = cursor.getString(3);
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
            // The query goes back to the pool after this one run, so the instance must not be
            // called again.
            roomSQLiteQuery.release();
        }
    }
}
