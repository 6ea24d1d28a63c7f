/*
 * Runs the DAO's clear-balance statement once inside a database transaction and returns Unit. The
 * inner finally ends the transaction and the outer finally hands the statement back to the DAO, so
 * both happen even when the update throws.
 */
package tron.token.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllWalletsCallable implements Callable {
    public final Trc20TokenDao dao;

    public DeleteAllWalletsCallable(Trc20TokenDao trc20TokenDao) {
        this.dao = trc20TokenDao;
    }

    @Override
    public final Object call() throws Exception {
        Trc20TokenDao dao = this.dao;
        SupportSQLiteStatement statement = dao.clearBalanceStatement.acquire();
        Unit unit;
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back.
                dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.clearBalanceStatement.release(statement);
        }
        return unit;
    }
}
