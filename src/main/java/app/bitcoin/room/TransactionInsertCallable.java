/*
 * Inserts a batch of transactions through the DAO's insertion adapter inside one transaction, so
 * the batch is committed together or not at all.
 */
package app.bitcoin.room;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class TransactionInsertCallable implements Callable<Object> {
    public final TransactionDaoImpl dao;
    public final List transactions;

    public TransactionInsertCallable(TransactionDaoImpl transactionDaoImpl, List list) {
        this.dao = transactionDaoImpl;
        this.transactions = list;
    }

    @Override
    public Unit call() {
        RoomDatabase roomDatabase = this.dao.__db;
        roomDatabase.beginTransaction();
        try {
            this.dao.__insertionAdapterOfTransaction_1.insert(this.transactions);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If setTransactionSuccessful was never reached, as when insert throws, ending the
            // transaction rolls back every row of the batch.
            roomDatabase.endTransaction();
        }
    }
}
