/*
 * Maps a Room query's rows to CoinInfo objects by the same fixed positions 0 to 7 as
 * CurrencyListCallable, converting column 4 to BigDecimal. Unlike that class it has no finalize:
 * the finally block closes the cursor and then releases the query, so after one call the instance
 * holds a released query.
 */
package app.coinrate;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.BigIntegerConverter;

import db.CoinInfo;

public final class CurrencyListReleasingCallable implements Callable<List<? extends CoinInfo>> {
    public final FiatCurrencyDaoImpl fiatDao;
    public final RoomSQLiteQuery query;

    public CurrencyListReleasingCallable(FiatCurrencyDaoImpl fiatCurrencyDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.fiatDao = fiatCurrencyDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final List<CoinInfo> call() throws Exception {
        String str;
        FiatCurrencyDaoImpl fiatCurrencyDaoImpl = this.fiatDao;
        Cursor query = DBUtil.query(fiatCurrencyDaoImpl.database, this.query, false, null);
        try {
            // An empty result gives an empty list, and the finally block still closes the cursor
            // and releases the query.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str2;
                String string = query.getString(0);
                int i = query.getInt(1);
                String string2 = query.getString(2);
                str = query.getString(3);
                if (query.isNull(4)) {
                    str2 = null;
                } else {
                    str2 = query.getString(4);
                }
                fiatCurrencyDaoImpl.converter.getClass();
                // A null column 4, or text the converter maps to null, throws
                // IllegalStateException; the finally block still runs both cleanup steps.
                BigDecimal bigDecimal = BigIntegerConverter.toBigDecimal(str2);
                if (bigDecimal != null) {
                    // Columns 5 and 6 are optional and become null when absent; column 7 is true
                    // for any nonzero value.
                    arrayList.add(new CoinInfo(string, i, string2, str, bigDecimal, query.isNull(5) ? null : query.getString(5), query.isNull(6) ? null : query.getString(6), query.getInt(7) != 0));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            query.close();
            // Released after close so the cursor has finished with the query before it goes back
            // to Room's pool.
            this.query.release();
        }
    }
}
