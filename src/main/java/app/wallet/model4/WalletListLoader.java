/*
 * Runs a caller-supplied Room query and turns each result row into a TokenBalance, reading the
 * columns by fixed index. The SELECT's column order must match the indexes read here, or values
 * land in the wrong fields. The cursor is closed and the query released in finally, so the query
 * object cannot be reused after call returns or throws.
 */
package app.wallet.model4;

import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletListLoader implements Callable<List<? extends TokenBalance>> {
  public final WalletDaoImpl database;

  public final RoomSQLiteQuery query;

  public WalletListLoader(WalletDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public final List<? extends TokenBalance> call() throws Exception {
    WalletDaoImpl walletDaoImpl = database;
    AppDatabase_Impl appDatabase_Impl = walletDaoImpl.database;
    RoomSQLiteQuery roomSQLiteQuery = query;
    // null passes no cancellation signal, so the query runs to completion once started.
    Cursor cursor = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
    ArrayList<TokenBalance> arrayList;
    try {
      // getCount presizes the list. An empty result gives an empty list, never null.
      arrayList = new ArrayList<TokenBalance>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Block height and balance are stored as text and parsed back to BigInteger.
        BigInteger blockHeight = BigIntegerConverter.toBigInteger(cursor.getString(0));
        BigInteger balance = BigIntegerConverter.toBigInteger(cursor.getString(1));
        int precision = cursor.getInt(2);
        String assetId = cursor.getString(3);
        long lastUpdate = cursor.getLong(4);
        String title = cursor.getString(5);
        String shortTitle = cursor.getString(6);
        String bridgeId = cursor.getString(7);
        // Columns 8, 9 and 14 to 18 may be NULL. isNull is checked first, so a null reaches the
        // field or converter instead of whatever getString would return. The other columns are
        // read without that check.
        String bridgeProto = cursor.isNull(8) ? null : cursor.getString(8);
        String bridgeProtocol = cursor.isNull(9) ? null : cursor.getString(9);
        int position = cursor.getInt(10);
        // column 11 is read but not passed on
        cursor.getInt(11);
        String perks = cursor.getString(12);
        String price = cursor.getString(13);
        BigDecimal priceChange = BigIntegerConverter.toBigDecimal(cursor.isNull(14) ? null : cursor.getString(14));
        BigDecimal marketCap = BigIntegerConverter.toBigDecimal(cursor.isNull(15) ? null : cursor.getString(15));
        String logo = cursor.isNull(16) ? null : cursor.getString(16);
        String note = cursor.isNull(17) ? null : cursor.getString(17);
        BigDecimal commission = BigIntegerConverter.toBigDecimal(cursor.isNull(18) ? null : cursor.getString(18));
        arrayList.add(new TokenBalance(blockHeight, balance, precision, assetId, lastUpdate, title, shortTitle, bridgeId, bridgeProto, bridgeProtocol, position, perks, price, priceChange, marketCap, logo, note, commission));
      }
    }
    finally {
      // Both steps run even when a row read throws. The cursor is closed before the query is
      // released.
      cursor.close();
      roomSQLiteQuery.release();
    }
    return arrayList;
  }
}
