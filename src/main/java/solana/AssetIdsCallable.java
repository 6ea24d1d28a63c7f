/*
 * Reads the asset_id of every wallets row into a list of strings. The query is bound once and
 * rerun on each call, so it is released only when this object is finalized.
 */
package solana;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetIdsCallable implements Callable<List<String>> {
  public final SolanaWalletDaoImpl dao;

  public final RoomSQLiteQuery _statement;

  public AssetIdsCallable(SolanaWalletDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final List<String> call() throws Exception {
    // Column 0 is asset_id because the query selects only that column, so adding columns ahead of
    // it would shift the read.
    final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
    try {
      // The list is presized to the row count, and an empty table yields an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed here even if a read throws, but the query itself stays open for the
      // next run.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    _statement.release();
  }
}
