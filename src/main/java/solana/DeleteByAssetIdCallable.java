/*
 * Deletes the wallets rows for one asset id inside a transaction, using the DAO's shared
 * deleteByAssetIdStatement.
 */
package solana;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByAssetIdCallable implements Callable<Unit> {
  public final SolanaWalletDaoImpl dao;

  public final String $assetId;

  public DeleteByAssetIdCallable(final SolanaWalletDaoImpl dao, final String $assetId) {
    this.dao = dao;
    this.$assetId = $assetId;
  }

  @Override
  public final Unit call() throws Exception {
    // The statement is acquired before the try, and the outer finally always returns it to the
    // pool, even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = dao.deleteByAssetIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, $assetId);
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The delete commits only when this line is reached; an exception skips it and
        // endTransaction rolls it back.
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      dao.deleteByAssetIdStatement.release(_stmt);
    }
  }
}
