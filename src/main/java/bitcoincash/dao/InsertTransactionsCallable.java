/*
 * Writes a batch of transaction records through the DAO's insertion adapter in one database
 * transaction, for TransactionDaoImpl.insertAll. If anything throws before
 * setTransactionSuccessful, endTransaction rolls the whole batch back, so no partial list is
 * stored.
 */
package bitcoincash.dao;


import kotlin.Unit;
import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class InsertTransactionsCallable implements Callable {
    public final TransactionDaoImpl dao;
    public final ArrayList transactions;

    public InsertTransactionsCallable(TransactionDaoImpl transactionDaoImpl, ArrayList arrayList) {
        this.dao = transactionDaoImpl;
        this.transactions = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        final RoomDatabase roomDatabaseImpl = this.dao.database;
        roomDatabaseImpl.beginTransaction();
        try {
            // Each element goes through TransactionInsertAdapter.bind and an INSERT OR REPLACE, so
            // records whose key already exists overwrite the stored rows.
            this.dao.insertAdapter.insert(this.transactions);
            roomDatabaseImpl.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            roomDatabaseImpl.endTransaction();
        }
    }
}
