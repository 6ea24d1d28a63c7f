/*
 * Inserts a list of swaps through the DAO's insert adapter inside one database transaction and
 * returns Unit, which lets CoroutinesRoom complete the suspend insertSwaps call.
 */
package app.database.dao;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DefiExchangeInsertCallable implements Callable {
    public final ArrayList transactions;
    public final DefiExchangeDaoImpl $dao;

    public DefiExchangeInsertCallable(DefiExchangeDaoImpl defiExchangeDaoImpl, ArrayList transactions) {
        this.$dao = defiExchangeDaoImpl;
        this.transactions = transactions;
    }

    @Override
    public Object call() throws Exception {
        DefiExchangeDaoImpl daoImpl = $dao;
        daoImpl.database.beginTransaction();

        try {
            daoImpl.insertAdapter.insert(this.transactions);
            // The transaction is marked successful only after every row is bound and executed; if
            // insert throws, endTransaction rolls the whole batch back.
            daoImpl.database.setTransactionSuccessful();
            Unit result = Unit.INSTANCE;
            return result;
        } finally {
            daoImpl.database.endTransaction();
        }
    }
}
