/*
 * Reads every row of a Room query into a CoinInfo, taking columns by fixed position 0 to 7 and
 * converting column 4 from text to BigDecimal with BigIntegerConverter. The cursor is closed in
 * finally, and the query is released only by finalize, so call can run more than once on the same
 * instance.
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

public final class CurrencyListCallable implements Callable<List<? extends CoinInfo>> {
    public final FiatCurrencyDaoImpl fiatDao;
    public final RoomSQLiteQuery query;

    public CurrencyListCallable(FiatCurrencyDaoImpl fiatCurrencyDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.fiatDao = fiatCurrencyDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final List<CoinInfo> call() throws Exception {
        String str;
        FiatCurrencyDaoImpl fiatCurrencyDaoImpl = this.fiatDao;
        // false returns the cursor without copying it, and null means the query cannot be
        // cancelled.
        Cursor query = DBUtil.query(fiatCurrencyDaoImpl.database, this.query, false, null);
        try {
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
                // toBigDecimal receives null when column 4 is null; if it yields null, the
                // IllegalStateException below aborts the whole read and no partial list is
                // returned.
                BigDecimal bigDecimal = BigIntegerConverter.toBigDecimal(str2);
                if (bigDecimal != null) {
                    // Columns 5 and 6 become null when absent, and column 7 is a flag where any
                    // nonzero integer gives true.
                    arrayList.add(new CoinInfo(string, i, string2, str, bigDecimal, query.isNull(5) ? null : query.getString(5), query.isNull(6) ? null : query.getString(6), query.getInt(7) != 0));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            query.close();
        }
    }
}
