/*
 * Reads and writes the coin_usd_rates table, whose rows hold asset_id, coin_short_name, and a
 * price and change_24h stored as text, all mapped to AssetPrice. Observing reads return an RxJava
 * Flowable or a coroutine Flow that Room runs again whenever coin_usd_rates is written; one-shot
 * reads and the inserts go through CoroutinesRoom.execute with the caller's Continuation. Each
 * method acquires its own RoomSQLiteQuery, binds arguments from position 1 and hands the statement
 * to a callable, which reaches db and converter back through this object. Inserts share
 * insertionAdapter, whose bind step reads converter from this DAO.
 */
package app.coinrate;

import app.encoding.ByteBufferEncoder;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.reactivex.rxjava3.core.Flowable;
import converters.BigIntegerConverter;
import kotlin.coroutines.Continuation;
import db.AssetPrice;

import android.database.Cursor;
import android.os.CancellationSignal;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoinUsdRateDao_Impl implements CoinPriceDao {
    // Database that every query and transaction in this DAO and its callables runs against.
    public final AppDatabase_Impl db;
    // Built with this DAO so that its bind step can use converter; converter is initialized before
    // the constructor body runs, so it is ready by then.
    public final CoinUsdRateInsertionAdapter insertionAdapter;
    // Shared BigDecimal-to-text converter used by reads here, by the callables and by the
    // adapter's writes, so stored text and parsed values pass through one object.
    public final BigIntegerConverter converter = new BigIntegerConverter();

    public CoinUsdRateDao_Impl(
            final AppDatabase_Impl database) {
        this.db = database;
        this.insertionAdapter = new CoinUsdRateInsertionAdapter(this, database);
    }

    // Emits the rows whose coin_short_name equals shortName and queries again after each write to
    // coin_usd_rates; QueryByShortNameCallable keeps the statement for those later runs.
    @Override
    public Flowable observeCoinPrice(final String shortName) {
        final String sql = "SELECT * FROM coin_usd_rates WHERE coin_short_name = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int n = 1;
        statement.bindString(n++, shortName);
        // false means the query is not wrapped in a transaction, and the table list tells Room
        // which writes trigger it again.
        return RxRoom.createFlowable(db, false, new String[]{"coin_usd_rates"}, new QueryByShortNameCallable(CoinUsdRateDao_Impl.this, statement));
    }

    // Emits every row as a coroutine Flow, running the inline callable again on each change to
    // coin_usd_rates.
    @Override
    public Flow<List<AssetPrice>> observeCoinPriceList() {
        String sql = "SELECT `coin_usd_rates`.`asset_id` AS `asset_id`, `coin_usd_rates`.`coin_short_name` AS `coin_short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.createFlow(db, false, new String[]{"coin_usd_rates"}, new Callable<List<AssetPrice>>() {
            @Override
            public List<AssetPrice> call() throws Exception {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    final ArrayList<AssetPrice> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _item;
                        // Columns are read by position: 0 to 3 match asset_id, coin_short_name,
                        // price and change_24h in the SELECT above, so reordering that list would
                        // shift every field.
                        _item = cursor.getString(0);
                        final String _item_1;
                        _item_1 = cursor.getString(1);
                        final BigDecimal _item_2;
                        final String _tmp;
                        // A NULL price reaches the converter as a null string; if the converter
                        // then returns null, IllegalStateException aborts this emission.
                        if (cursor.isNull(2)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(2);
                        }
                        final BigDecimal _tmp_1 = converter.toBigDecimal(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        } else {
                            _item_2 = _tmp_1;
                        }
                        final BigDecimal _item_3;
                        final String _tmp_2;
                        if (cursor.isNull(3)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getString(3);
                        }
                        final BigDecimal _tmp_3 = converter.toBigDecimal(_tmp_2);
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        } else {
                            _item_3 = _tmp_3;
                        }
                        final AssetPrice _item_4 = new AssetPrice(_item, _item_1, _item_2, _item_3);
                        rows.add(_item_4);
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }

            // The statement is released only when the callable is collected, because the Flow may
            // call it many times.
            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    // Runs the same full-table query as observeCoinPriceList, emitted as a Flowable through
    // CoinPriceRowsQueryPlain.
    @Override
    public Flowable observeAllCoinPrices() {
        final String sql = "SELECT `coin_usd_rates`.`asset_id` AS `asset_id`, `coin_usd_rates`.`coin_short_name` AS `coin_short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return RxRoom.createFlowable(db, false, new String[]{"coin_usd_rates"}, new CoinPriceRowsQueryPlain(CoinUsdRateDao_Impl.this, statement));
    }

    // Flowable of the rows whose asset_id equals the argument, mapped by CoinPriceRowsQuery.
    @Override
    public Flowable observeCoinPriceById(final String observeById) {
        final String sql = "SELECT * FROM coin_usd_rates WHERE asset_id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int n = 1;
        statement.bindString(n++, observeById);
        return RxRoom.createFlowable(db, false, new String[]{"coin_usd_rates"}, new CoinPriceRowsQuery(CoinUsdRateDao_Impl.this, statement));
    }

    // Runs the coin_short_name query once for a suspending caller; GetByShortNameCallable releases
    // the statement itself, and the CancellationSignal lets the query be cancelled along with the
    // coroutine.
    @Override
    public Object loadCoinPrice(final String shortName,
            final Continuation $continuation) {
        final String sql = "SELECT * FROM coin_usd_rates WHERE coin_short_name = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int n = 1;
        statement.bindString(n++, shortName);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(),
                                   new GetByShortNameCallable(CoinUsdRateDao_Impl.this, statement), $continuation);
    }

    // Builds one IN list sized to the ids, then observes the matching rows as a Flow.
    @Override
    public Flow observeCoinPricesByIds(final ArrayList<String> observeByIds) {
        final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM coin_usd_rates WHERE asset_id IN (");
        final int _inputSize = observeByIds.size();
        ByteBufferEncoder.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per id: for three ids the statement takes three arguments, and the loop
        // binds them at positions 1, 2 and 3 in list order.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : observeByIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        return CoroutinesRoom.createFlow(db, false, new String[]{"coin_usd_rates"}, new QueryByAssetIdsCallable(CoinUsdRateDao_Impl.this, _statement));
    }

    // Binds observeByName against asset_id, the same filter observeCoinPriceById uses, and emits
    // the rows as a Flow.
    @Override
    public Flow<List<AssetPrice>> observeCoinPricesByName(final String observeByName) {
        final String sql = "SELECT * FROM coin_usd_rates WHERE asset_id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int n = 1;
        statement.bindString(n++, observeByName);
        return CoroutinesRoom.createFlow(db, false, new String[]{"coin_usd_rates"}, new Callable<List<AssetPrice>>() {
            @Override
            public List<AssetPrice> call() throws Exception {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Indices are looked up by name because the query is SELECT *; a missing
                    // column makes CursorUtil throw.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(cursor, "coin_short_name");
                    final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(cursor, "price");
                    final int _cursorIndexOfChange = CursorUtil.getColumnIndexOrThrow(cursor, "change_24h");
                    final ArrayList<AssetPrice> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String _item;
                        _item = cursor.getString(_cursorIndexOfId);
                        final String _item_1;
                        _item_1 = cursor.getString(_cursorIndexOfShortName);
                        final BigDecimal _item_2;
                        final String _tmp;
                        if (cursor.isNull(_cursorIndexOfPrice)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfPrice);
                        }
                        final BigDecimal _tmp_1 = converter.toBigDecimal(_tmp);
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        } else {
                            _item_2 = _tmp_1;
                        }
                        final BigDecimal _item_3;
                        final String _tmp_2;
                        if (cursor.isNull(_cursorIndexOfChange)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = cursor.getString(_cursorIndexOfChange);
                        }
                        final BigDecimal _tmp_3 = converter.toBigDecimal(_tmp_2);
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.math.BigDecimal', but it was NULL.");
                        } else {
                            _item_3 = _tmp_3;
                        }
                        final AssetPrice _item_4 = new AssetPrice(_item, _item_1, _item_2, _item_3);
                        rows.add(_item_4);
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }

            // As with the full-table Flow, release waits until the callable is collected.
            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    // Loads the full table once for a suspending caller through CoinPriceListQuery.
    @Override
    public Object loadByQuery(final Continuation arg0) {
        final String sql = "SELECT `coin_usd_rates`.`asset_id` AS `asset_id`, `coin_usd_rates`.`coin_short_name` AS `coin_short_name`, `coin_usd_rates`.`price` AS `price`, `coin_usd_rates`.`change_24h` AS `change_24h` FROM coin_usd_rates";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(),
                                   new CoinPriceListQuery(CoinUsdRateDao_Impl.this, statement), arg0);
    }

    // Inserts or replaces one row; true routes the work to Room's transaction context, and
    // InsertCallable opens its own transaction as well.
    @Override
    public Object insertCoinPrice(final AssetPrice arg0,
            final Continuation arg1) {
        return CoroutinesRoom.execute(db, true, new InsertCallable(CoinUsdRateDao_Impl.this, arg0), arg1);
    }

    // Writes the whole list in the single transaction that InsertAllCallable opens, so either the
    // whole list is written or none of it is.
    @Override
    public Object insertCoinPrices(final ArrayList<AssetPrice> list,
            final Continuation<? super kotlin.Unit> arg1) {
        return CoroutinesRoom.execute(db, true, new InsertAllCallable(CoinUsdRateDao_Impl.this, list), arg1);
    }

    // Runs a SELECT by asset_id once, without a transaction, through CoinPriceListQueryPlain, and
    // resumes the continuation with its result.
    @Override
    public Object deleteCoinPrice(final String shortName,
            final Continuation $continuation) {
        final String sql = "SELECT * FROM coin_usd_rates WHERE asset_id = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int n = 1;
        statement.bindString(n++, shortName);
        return CoroutinesRoom.execute(db, false, new CancellationSignal(),
                                   new CoinPriceListQueryPlain(CoinUsdRateDao_Impl.this, statement), $continuation);
    }
}
