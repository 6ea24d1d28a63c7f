/*
 * Deletes every wallets row whose asset_id is in a given list, building one IN clause sized to the
 * list and running the delete inside a transaction.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.encoding.ByteBufferEncoder;

import java.util.List;
import java.util.concurrent.Callable;

public final class WalletDeleteByAssets implements Callable<Void> {
  public final DogeWalletDaoImpl dao;
  public final List<String> assetIds;

  public WalletDeleteByAssets(DogeWalletDaoImpl dogeWalletDaoImpl, List<String> assetIds) {
    this.dao = dogeWalletDaoImpl;
    this.assetIds = assetIds;
  }

  @Override
  public final Void call() throws Exception {
    StringBuilder _stringBuilder = new StringBuilder("DELETE FROM wallets WHERE asset_id IN (");
    ByteBufferEncoder.appendPlaceholders(assetIds.size(), _stringBuilder);
    _stringBuilder.append(")");
    String _sql = _stringBuilder.toString();
    SupportSQLiteStatement _stmt = dao.db.compileStatement(_sql);
    // SQL parameters start at 1, and the number of values bound must equal the placeholders
    // appended for assetIds.size().
    int _argIndex = 1;
    for (String _item : assetIds) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The transaction is ended in finally, and the delete is committed only if
    // setTransactionSuccessful was reached.
    dao.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.db.setTransactionSuccessful();
    } finally {
      dao.db.endTransaction();
    }
    return null;
  }
}
