package dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Same batch insert as the Unit variant but returns null, for the Rx insert path.
 */
public final class TransactionInsertNullCallable implements Callable<Void> {
    public final DogeTransactionDaoImpl dao;
    public final ArrayList list;

    public TransactionInsertNullCallable(DogeTransactionDaoImpl dogeTransactionDaoImpl, ArrayList list) {
        this.dao = dogeTransactionDaoImpl;
        this.list = list;
    }

    @Override
    public Void call() {
        f1.n_2 db = this.dao.db;
        // Without the success mark before the end in finally, the insert is rolled back rather
        // than committed.
        db.c();
        try {
            this.dao.insertionAdapter.e(this.list);
            db.n();
            return null;
        } finally {
            db.k();
        }
    }
}
