/*
 * Turns the three-column wallets query into AssetWalletKey objects, one per row. observeAll builds
 * the query, and RxRoom calls this callable again on every invalidation, so the query is released
 * only in finalize.
 */
package solana;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import db.AssetWalletKey;

public final class WalletRefsCallable implements Callable<List<AssetWalletKey>> {
  public final SolanaWalletDaoImpl dao;

  public final RoomSQLiteQuery _statement;

  public WalletRefsCallable(SolanaWalletDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public final List<AssetWalletKey> call() throws Exception {
    // The false argument asks DBUtil not to copy the cursor, so rows are read straight from the
    // live result.
    final Cursor _cursor = DBUtil.query(dao.database, _statement, false, null);
    try {
      final List<AssetWalletKey> _result = new ArrayList<AssetWalletKey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AssetWalletKey _item;
        final int _tmpCredentialId;
        // Positions 0, 1 and 2 are credential_id, asset_id and wallet_id in observeAll's SELECT
        // order. The AssetWalletKey arguments take credential, asset and wallet in that same
        // order.
        _tmpCredentialId = _cursor.getInt(0);
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(1);
        final String _tmpWalletId;
        _tmpWalletId = _cursor.getString(2);
        _item = new AssetWalletKey(_tmpCredentialId,_tmpAssetId,_tmpWalletId);
        _result.add(_item);
      }
      // An empty wallets table yields an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    _statement.release();
  }
}
