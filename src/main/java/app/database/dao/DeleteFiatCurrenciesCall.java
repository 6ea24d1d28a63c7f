/*
 * Runs one parameterized write through a shared statement owned by WalletDao2. It binds a
 * credential id as the only argument and executes the write inside a database transaction.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class DeleteFiatCurrenciesCall implements Callable<Unit> {
    public final String $credentialId;
    public final WalletDao2 this$0;

    public DeleteFiatCurrenciesCall(WalletDao2 walletDao2, String credentialId) {
        this.this$0 = walletDao2;
        this.$credentialId = credentialId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        // The statement comes from the deleteWalletStatement field, and its SQL is defined where
        // that field is created. This call fills placeholder 1 only.
        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.deleteWalletStatement;
        RoomDatabase roomDatabase = this.this$0.database;
        // acquire is paired with the release in the outer finally, so the shared statement can be
        // handed out again even if the write fails.
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        statement.bindString(1, this.$credentialId);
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
            sharedSQLiteStatement.release(statement);
        }
    }
}
