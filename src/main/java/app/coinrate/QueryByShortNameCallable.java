/*
 * Maps each row of a bound coin_usd_rates query to an AssetPrice, turning the text price and
 * change_24h columns into BigDecimal with the DAO's converter. observeCoinPrice passes it a
 * statement filtered by coin_short_name and wraps it in an RxRoom Flowable, which calls it again
 * after each write to coin_usd_rates. For that reason call closes only its cursor, and the
 * statement is freed in finalize.
 */
package app.coinrate;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import db.AssetPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryByShortNameCallable implements Callable<List<AssetPrice>> {

    public final CoinUsdRateDao_Impl dao;
    public final RoomSQLiteQuery statement;

    public QueryByShortNameCallable(CoinUsdRateDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<AssetPrice> call() throws Exception {
        final Cursor cursor = DBUtil.query(dao.db, statement, false, null);
        try {
            // Indices are resolved by column name, so SELECT * works whatever the table's column
            // order; CursorUtil throws if a name is absent.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(cursor, "coin_short_name");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(cursor, "change_24h");
            // When no row matches the short name, the list is empty rather than null.
            final List<AssetPrice> _result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final AssetPrice _item;
                final String _tmpId;
                _tmpId = cursor.getString(_cursorIndexOfId);
                final String _tmpShortName;
                _tmpShortName = cursor.getString(_cursorIndexOfShortName);
                final BigDecimal _tmpPrice;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfPrice)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfPrice);
                }
                // A NULL price or change, or text the converter returns null for, raises
                // IllegalStateException, so a single bad row fails the whole emission.
                final BigDecimal _tmp_1 = dao.converter.toBigDecimal(_tmp);
                if (_tmp_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                } else {
                    _tmpPrice = _tmp_1;
                }
                final BigDecimal _tmpChange24h;
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfChange)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfChange);
                }
                final BigDecimal _tmp_3 = dao.converter.toBigDecimal(_tmp_2);
                if (_tmp_3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                } else {
                    _tmpChange24h = _tmp_3;
                }
                _item = new AssetPrice(_tmpId, _tmpShortName, _tmpPrice, _tmpChange24h);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement is kept because the next query reuses it with shortName already bound.
            cursor.close();
        }
    }

    /**
     * Returns the statement to Room's pool only once the callable is garbage-collected, after the
     * Flowable can no longer call it.
     */
    @Override
    public final void finalize() {
        statement.release();
    }
}
