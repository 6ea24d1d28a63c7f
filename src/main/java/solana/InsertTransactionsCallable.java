/*
 * Inserts a list of Solana token transactions through the DAO's insert adapter inside one database
 * transaction. If any insert throws, none of the rows are kept.
 */
package solana;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertTransactionsCallable implements Callable<Object> {
  public final SolanaTransactionDao dao;

  public final List<SolanaTokenTransaction> transactions;

  public InsertTransactionsCallable(SolanaTransactionDao dao, List<SolanaTokenTransaction> transactions) {
    this.dao = dao;
    this.transactions = transactions;
  }

  @Override
  public Object call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.insertAdapter.insert(transactions);
      dao.__db.setTransactionSuccessful();
      return null;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
