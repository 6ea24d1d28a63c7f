/*
 * Runs the DAO's prepared wallet update statement on its database, with the given sorting bound as
 * the first parameter. It returns Unit so the update can run as a Callable.
 */
package wallet.dao;

import app.db.SharedStatements;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Sets the sorting position of the XDC wallet row. */
public final class SortingUpdateTask implements Callable<Unit> {
    public final WalletDaoImpl dao;
    public final int sorting;

    public SortingUpdateTask(WalletDaoImpl dao, int sorting) {
        this.dao = dao;
        this.sorting = sorting;
    }

    @Override
    public Unit call() {
        SharedStatements.executeUpdateDelete(dao.__db, dao.__walletSqlStatement, statement -> statement.bindLong(1, sorting));
        return Unit.INSTANCE;
    }
}
