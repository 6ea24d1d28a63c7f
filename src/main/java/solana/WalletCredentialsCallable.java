/*
 * Reads every row of the wallets query from SolanaTokenDao.observeAll into AssetWalletKey objects.
 * By column position it takes credential_id as an int and asset_id and wallet_id as strings. The
 * cursor is closed in a finally.
 */
package solana;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import db.AssetWalletKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WalletCredentialsCallable implements Callable<List<AssetWalletKey>> {
  public final RoomSQLiteQuery query;

  public final SolanaTokenDao dao;

  public WalletCredentialsCallable(SolanaTokenDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<AssetWalletKey> call() throws Exception {
    final Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
    try {
      final List<AssetWalletKey> _result = new ArrayList<AssetWalletKey>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final int _tmpCredentialId;
        // Positions 0, 1 and 2 must match the SELECT order. The constructor takes the credential,
        // then the asset, then the wallet id.
        _tmpCredentialId = _cursor.getInt(0);
        final String _tmpAssetId;
        _tmpAssetId = _cursor.getString(1);
        final String _tmpWalletId;
        _tmpWalletId = _cursor.getString(2);
        _result.add(new AssetWalletKey(_tmpCredentialId, _tmpAssetId, _tmpWalletId));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * The shared query is released only when this callable is collected, because the Flowable runs
   * it again on each change to wallets.
   */
  @Override
  public void finalize() {
    this.query.release();
  }
}
