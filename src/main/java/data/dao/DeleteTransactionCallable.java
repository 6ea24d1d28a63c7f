/*
 * Deletes the rows matching one hash using the DAO's shared prepared delete statement, inside its
 * own database transaction.
 */
package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteTransactionCallable implements Callable<Unit> {
    public final LitecoinWalletDao dao;
    public final String hash;

    public DeleteTransactionCallable(LitecoinWalletDao dao, String hash) {
        this.dao = dao;
        this.hash = hash;
    }

    @Override
    public final Unit call() {
        // The statement is borrowed from the DAO and must be handed back; the outer finally
        // returns it even if binding the transaction or the delete throws.
        SupportSQLiteStatement statement = this.dao.deleteStatement.acquire();
        statement.bindString(1, this.hash);
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what commits the delete; if
                // executeUpdateDelete throws, this is skipped and endTransaction rolls it back.
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteStatement.release(statement);
        }
    }
}
