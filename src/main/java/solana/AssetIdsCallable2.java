/*
 * Reads the first column of every row of a prepared Room query into a list of strings. The cursor
 * is closed in a finally, even when reading fails. SolanaTokenDao.observeSummaries hands this
 * callable to a Flowable, which calls it again each time the wallets table changes.
 */
package solana;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AssetIdsCallable2 implements Callable<List<String>> {
  public final RoomSQLiteQuery query;

  public final SolanaTokenDao dao;

  public AssetIdsCallable2(SolanaTokenDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<String> call() throws Exception {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      // The list is sized to the row count so it does not need to grow. A query with no rows gives
      // an empty list.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * The bound query is kept for every re-run and is handed back to Room's pool only when this
   * callable is collected.
   */
  @Override
  public void finalize() {
    this.query.release();
  }
}
