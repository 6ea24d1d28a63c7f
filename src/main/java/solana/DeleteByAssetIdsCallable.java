/*
 * Deletes every wallets row whose asset_id is in a given list, in one transaction. The SQL text
 * depends on the list size, so it is compiled fresh on each call rather than taken from a shared
 * pool.
 */
package solana;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;

public final class DeleteByAssetIdsCallable implements Callable<Void> {
  public final SolanaWalletDaoImpl dao;

  public final List<String> $assetIds;

  public DeleteByAssetIdsCallable(SolanaWalletDaoImpl dao, List<String> $assetIds) {
    this.dao = dao;
    this.$assetIds = $assetIds;
  }

  @Override
  public final Void call() throws Exception {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM wallets WHERE asset_id IN (");
    final int _inputSize = $assetIds.size();
    // The placeholder count and the binding loop below both come from the list size, so they must
    // agree. With three ids, indexes 1, 2 and 3 are bound in list order.
    ByteBufferEncoder.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : $assetIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    // The return type is Void, so null is the only result, and Completable.fromCallable treats it
    // as completion.
    return null;
  }
}
