/*
 * Runs a Room query for doge wallet rows and maps each cursor row into a DbDogeWalletEntity,
 * reading the fifteen columns by fixed position. Block height and balance are stored as strings
 * and turned into BigInteger by the DAO's converter. The cursor is closed after each call, but the
 * query object is kept and released only when this callable is finalized, so call can run more
 * than once.
 */
package dao;

import android.database.Cursor;

import converters.BigIntegerConverter;
import androidx.room.util.DBUtil;
import app.doge.entity.DbDogeWalletEntity;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import androidx.room.RoomSQLiteQuery;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DogeWalletQuery implements Callable<List<? extends DbDogeWalletEntity>> {
  public final DogeWalletDaoImpl dao;
  public final RoomSQLiteQuery _statement;

  public DogeWalletQuery(DogeWalletDaoImpl dogeWalletDaoImpl, RoomSQLiteQuery _statement) {
    this.dao = dogeWalletDaoImpl;
    this._statement = _statement;
  }

  @Override
  public final void finalize() {
    _statement.release();
  }

  @Override
  public final List<DbDogeWalletEntity> call() throws Exception {
    AppDatabase_Impl appDatabase_Impl = dao.db;
    BigIntegerConverter converter = dao.converters;
    Cursor cursor = DBUtil.query(appDatabase_Impl, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, and no rows gives an empty list, not null.
      List<DbDogeWalletEntity> _result = new ArrayList<DbDogeWalletEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        DbDogeWalletEntity _item;
        // Positions 0 to 14 must match the column order of the query's SELECT, because a reordered
        // query would silently put values into the wrong fields.
        int _tmpIdCredential = cursor.getInt(0);
        String _tmpAddressType = cursor.getString(1);
        int _tmpDecimals = cursor.getInt(2);
        String _tmpName = cursor.getString(3);
        String _tmpShortName = cursor.getString(4);
        String _tmpAlias = cursor.getString(5);
        String _tmp = cursor.getString(6);
        BigInteger _tmpBlockHeight = converter.fromString(_tmp);
        String _tmp_1 = cursor.getString(7);
        BigInteger _tmpBalance = converter.fromString(_tmp_1);
        int _tmpSorting = cursor.getInt(8);
        long _tmpLastSyncTime = cursor.getLong(9);
        int _tmpInIndex = cursor.getInt(10);
        int _tmpOutIndex = cursor.getInt(11);
        String _tmpDescription = cursor.getString(12);
        String _tmpWalletId = cursor.getString(13);
        String _tmpAssetId = cursor.getString(14);
        _item = new DbDogeWalletEntity(_tmpIdCredential,_tmpAddressType,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpSorting,_tmpLastSyncTime,_tmpInIndex,_tmpOutIndex,_tmpDescription,_tmpWalletId,_tmpAssetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
    }
  }
}
