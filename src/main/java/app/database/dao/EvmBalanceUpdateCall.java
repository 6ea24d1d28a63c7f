/*
 * Writes a balance, a numeric id, a credential id and a timestamp into the four placeholders of
 * the shared statement held in WalletDao2's updateTokenSyncStatement field. It then executes that
 * statement inside a transaction. The statement is acquired first and released in a finally block,
 * so it is returned even when execution fails.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class EvmBalanceUpdateCall implements Callable<Unit> {
    public final long $balance;
    public final String $credentialId;
    public final int $id;
    public final long $unixTime;
    public final WalletDao2 this$0;

    public EvmBalanceUpdateCall(WalletDao2 walletDao2, long balance, int id, String credentialId, long unixTime) {
        this.this$0 = walletDao2;
        this.$balance = balance;
        this.$id = id;
        this.$credentialId = credentialId;
        this.$unixTime = unixTime;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.updateTokenSyncStatement;
        RoomDatabase roomDatabase = this.this$0.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // The bind order is fixed: 1 balance, 2 id, 3 credential id, 4 unix time. It must match
        // the placeholder order of that statement's SQL.
        statement.bindLong(1, this.$balance);
        statement.bindLong(2, this.$id);
        statement.bindString(3, this.$credentialId);
        statement.bindLong(4, this.$unixTime);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                // Returning from inside the try still runs endTransaction, which commits because
                // setTransactionSuccessful was called first. An exception from executeUpdateDelete
                // skips that call, so the transaction rolls back.
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
