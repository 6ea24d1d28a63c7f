/*
 * Loads doge wallet rows through a Room query and builds one DbDogeWalletEntity per row. Before
 * the loop it resolves each of the fifteen columns by name once, then reads every row through
 * those indexes, so the query may return its columns in any order. Block height and balance are
 * read as strings and converted to BigInteger by the DAO's converter. The cursor is closed after
 * each call, while the query object is released only in finalize, which leaves call repeatable.
 */
package dao;

import android.database.Cursor;

import converters.BigIntegerConverter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.doge.entity.DbDogeWalletEntity;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import androidx.room.RoomSQLiteQuery;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DogeWalletQueryMapped implements Callable<List<? extends DbDogeWalletEntity>> {
  public final DogeWalletDaoImpl dao;
  public final RoomSQLiteQuery _statement;

  public DogeWalletQueryMapped(DogeWalletDaoImpl dogeWalletDaoImpl, RoomSQLiteQuery _statement) {
    this.dao = dogeWalletDaoImpl;
    this._statement = _statement;
  }

  /**
   * Releases the query object when the garbage collector finalizes this callable, since call does
   * not release it.
   */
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
      // Lookups happen once per call, not per row. getColumnIndexOrThrow throws if a named column
      // is absent, so a query lacking any of these fifteen columns fails before any row is read.
      int IdCredentialIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_credential");
      int addressTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address_type");
      int decimalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "decimals");
      int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int shortNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
      int aliasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
      int blockHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "block_height");
      int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "balance");
      int sortingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sorting");
      int lastSyncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sync_time");
      int inIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "in_index");
      int outIndexIndex = CursorUtil.getColumnIndexOrThrow(cursor, "out_index");
      int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
      int walletIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wallet_id");
      int assetIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asset_id");
      // The list is sized from the row count, and no rows gives an empty list.
      List<DbDogeWalletEntity> _result = new ArrayList<DbDogeWalletEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        DbDogeWalletEntity _item;
        int _tmpIdCredential = cursor.getInt(IdCredentialIndex);
        String _tmpAddressType = cursor.getString(addressTypeIndex);
        int _tmpDecimals = cursor.getInt(decimalsIndex);
        String _tmpName = cursor.getString(nameIndex);
        String _tmpShortName = cursor.getString(shortNameIndex);
        String _tmpAlias = cursor.getString(aliasIndex);
        String _tmp = cursor.getString(blockHeightIndex);
        // fromString receives the raw column text, which is null when the column holds NULL in
        // this row.
        BigInteger _tmpBlockHeight = converter.fromString(_tmp);
        String _tmp_1 = cursor.getString(balanceIndex);
        BigInteger _tmpBalance = converter.fromString(_tmp_1);
        int _tmpSorting = cursor.getInt(sortingIndex);
        long _tmpLastSyncTime = cursor.getLong(lastSyncIndex);
        int _tmpInIndex = cursor.getInt(inIndexIndex);
        int _tmpOutIndex = cursor.getInt(outIndexIndex);
        String _tmpDescription = cursor.getString(descriptionIndex);
        String _tmpWalletId = cursor.getString(walletIdIndex);
        String _tmpAssetId = cursor.getString(assetIdIndex);
        _item = new DbDogeWalletEntity(_tmpIdCredential,_tmpAddressType,_tmpDecimals,_tmpName,_tmpShortName,_tmpAlias,_tmpBlockHeight,_tmpBalance,_tmpSorting,_tmpLastSyncTime,_tmpInIndex,_tmpOutIndex,_tmpDescription,_tmpWalletId,_tmpAssetId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on success and on exceptions, so no path leaves the cursor open.
      cursor.close();
    }
  }
}
