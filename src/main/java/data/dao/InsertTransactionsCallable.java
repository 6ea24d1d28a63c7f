/*
 * Writes a batch of transaction entities through the DAO's insertion adapter inside one
 * transaction, so the whole list commits together or not at all.
 */
package data.dao;

import app.db.ltc.DbLtcTransactionEntity;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertTransactionsCallable implements Callable<Unit> {
    public final LtcTransactionDaoImpl dao;
    public final ArrayList<DbLtcTransactionEntity> transactions;

    public InsertTransactionsCallable(LtcTransactionDaoImpl dao, ArrayList<DbLtcTransactionEntity> transactions) {
        this.dao = dao;
        this.transactions = transactions;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.transactions);
            // If any insert in the batch throws, this line is skipped and endTransaction in the
            // finally rolls back every row already written.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
