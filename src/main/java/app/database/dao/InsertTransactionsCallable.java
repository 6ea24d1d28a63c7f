/*
 * Runs behind EvmTransactionDao.insertTransactions and writes the given list through the DAO's EVM
 * insert adapter inside one transaction.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertTransactionsCallable implements Callable {
    public final EvmTransactionDao dao;
    public final ArrayList transactions;

    public InsertTransactionsCallable(EvmTransactionDao evmTransactionDao, ArrayList transactions) {
        this.dao = evmTransactionDao;
        this.transactions = transactions;
    }

    @Override
    public Object call() throws Exception {
        EvmTransactionDao centralDb = dao;
        centralDb.database.beginTransaction();
        try {
            centralDb.insertAdapter.insert(this.transactions);
            // The transaction is committed only after the whole list is inserted; any exception
            // leaves it unmarked, and endTransaction rolls every row back.
            centralDb.database.setTransactionSuccessful();
        } finally {
            centralDb.database.endTransaction();
        }
        // The callable returns null because the Completable built from it carries no value.
        return null;
    }
}
