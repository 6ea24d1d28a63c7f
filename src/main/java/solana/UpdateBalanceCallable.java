/*
 * Runs SolanaTokenDao's shared last-sync-time statement in a transaction, binding syncTime at 1,
 * sorting at 2 and assetId at 3. It returns Unit for a coroutine caller.
 */
package solana;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateBalanceCallable implements Callable<Unit> {
  public final SolanaTokenDao dao;

  public final long syncTime;

  public final int sorting;

  public final String assetId;

  public UpdateBalanceCallable(final SolanaTokenDao dao, final long syncTime,final int sorting,final String assetId) {
    this.dao = dao;
    this.syncTime = syncTime;
    this.sorting = sorting;
    this.assetId = assetId;
  }

  @Override
  public final Unit call() throws Exception {
    // The acquire happens before the try, so the outer finally releases the statement even if the
    // transaction fails to start.
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateLastSyncTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sorting);
    _argIndex = 3;
    _stmt.bindString(_argIndex, assetId);
    try {
      dao.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // The write commits only if executeUpdateDelete returns. Otherwise endTransaction rolls it
        // back and the exception propagates.
        dao.__db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.__db.endTransaction();
      }
    } finally {
      dao.__preparedStmtOfUpdateLastSyncTime.release(_stmt);
    }
  }
}
