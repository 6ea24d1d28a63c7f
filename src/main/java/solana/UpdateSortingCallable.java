/*
 * Runs SolanaWalletDaoImpl's updateSyncStatement in a transaction, binding syncTime at 1 and
 * sorting at 2, for updateSyncTime's suspending call.
 */
package solana;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateSortingCallable implements Callable<Unit> {
  public final SolanaWalletDaoImpl dao;

  public final long syncTime;

  public final int sorting;

  /**
   * The constructor takes syncTime before sorting, and updateSyncTime passes them in that order,
   * although its own parameters come the other way round.
   */
  public UpdateSortingCallable(final SolanaWalletDaoImpl dao, final long syncTime,final int sorting) {
    this.dao = dao;
    this.syncTime = syncTime;
    this.sorting = sorting;
  }

  @Override
  public final Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.updateSyncStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sorting);
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      // The statement is released after the transaction ends, on success or failure, so the pooled
      // statement can be reused.
      dao.updateSyncStatement.release(_stmt);
    }
  }
}
