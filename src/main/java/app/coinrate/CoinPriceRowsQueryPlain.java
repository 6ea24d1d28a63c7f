/*
 * Reads price rows repeatedly like CoinPriceRowsQuery, but takes the columns by fixed position 0
 * to 3. Its query must therefore select asset_id, coin_short_name, price and change_24h first, in
 * that order. Each call closes its cursor, and the query is released only in finalize.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import converters.BigIntegerConverter;
import db.AssetPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CoinPriceRowsQueryPlain implements Callable {
    public final CoinUsdRateDao_Impl database;
    public final RoomSQLiteQuery statement;

    public CoinPriceRowsQueryPlain(CoinUsdRateDao_Impl coinUsdRateDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = coinUsdRateDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        // Queries the owning DAO's db on every call, so each run sees the current rows.
        Cursor cursor = DBUtil.query(this.database.db, this.statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String changeText = null;
                String assetId = cursor.getString(0);
                String coinShortName = cursor.getString(1);
                // If the converted price or change is null, IllegalStateException fails the whole
                // run rather than dropping that row.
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
            // The query is kept for later calls.
            cursor.close();
        }
    }
}
