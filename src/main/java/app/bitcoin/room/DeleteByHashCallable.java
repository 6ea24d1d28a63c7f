/*
 * Runs one write against the wallet table through the DAO's shared compiled statement. It binds
 * the given string as the statement's only argument, executes it inside a database transaction,
 * and then returns the statement to the pool.
 */
package app.bitcoin.room;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByHashCallable implements Callable<Unit> {
    public final String index_in;
    public final WalletDao2 dao;

    public DeleteByHashCallable(WalletDao2 walletDaoImpl, String str) {
        this.dao = walletDaoImpl;
        this.index_in = str;
    }

    @Override
    public Unit call() {
        WalletDao2 walletDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = walletDaoImpl.updateStatement;
        RoomDatabase roomDatabase = walletDaoImpl.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // The argument is bound before the transaction opens, so the statement is ready to run as
        // soon as the transaction begins.
        statement.bindString(1, this.index_in);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Release sits in the outer finally, so the pooled statement goes back to the shared
            // holder whether the update commits or throws.
            sharedSQLiteStatement.release(statement);
        }
    }
}
