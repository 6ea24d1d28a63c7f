/*
 * Deletes one wallet row by key through SolanaTokenDao's shared prepared statement, inside a
 * transaction, and returns Unit for the coroutine caller.
 */
package solana;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeyCallable implements Callable<Unit> {
  public final SolanaTokenDao dao;

  public final String $key;

  public DeleteByKeyCallable(final SolanaTokenDao dao, final String $key) {
    this.dao = dao;
    this.$key = $key;
  }

  @Override
  public final Unit call() throws Exception {
    // The statement is acquired outside the try, so the finally at the end releases it on every
    // path after acquisition.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfDeleteWallet.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, $key);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
        // back.
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfDeleteWallet.release(_stmt);
    }
  }
}
