/*
 * Deletes every wallets row whose asset_id is in the given list. It builds an IN clause sized to
 * the list and binds each id in order. The delete runs in one transaction, which commits only if
 * the statement completes without throwing.
 */
package solana;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.StringUtil;

import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteWalletsCallable implements Callable<Object> {
  public final SolanaTokenDao dao;

  public final List<String> assetIds;

  public DeleteWalletsCallable(SolanaTokenDao dao, List<String> assetIds) {
    this.dao = dao;
    this.assetIds = assetIds;
  }

  @Override
  public Object call() throws Exception {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder().append("DELETE FROM wallets WHERE asset_id IN (");
    final int _inputSize = assetIds.size();
    ByteBufferEncoder.appendPlaceholders(_inputSize, _stringBuilder);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = dao.__db.compileStatement(_sql);
    // Parameters are 1-based and follow list order. For ids a, b and c, the loop binds a to 1, b
    // to 2 and c to 3, so the placeholder count appended above must equal the list size.
    int _argIndex = 1;
    for (String _item : assetIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return null;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
