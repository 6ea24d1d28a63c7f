/*
 * Binds a sort value, a numeric id, a credential id and a timestamp into the shared statement held
 * in WalletDao2's tokenBalanceStatement field. It executes the statement as one transaction,
 * following the same acquire, transaction and release steps as EvmBalanceUpdateCall.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class EvmSortingUpdateCall implements Callable<Unit> {
    public final int $id;
    public final String $idCredential;
    public final int $sort;
    public final long $unixTime;
    public final WalletDao2 this$0;

    public EvmSortingUpdateCall(WalletDao2 walletDao2, int sort, int id, String idCredential, long unixTime) {
        this.this$0 = walletDao2;
        this.$sort = sort;
        this.$id = id;
        this.$idCredential = idCredential;
        this.$unixTime = unixTime;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.this$0.tokenBalanceStatement;
        RoomDatabase roomDatabase = this.this$0.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // Placeholder order is 1 sort, 2 id, 3 credential id, 4 unix time. The constructor takes
        // sort before id, and both are ints, so passing them swapped would still compile.
        statement.bindLong(1, this.$sort);
        statement.bindLong(2, this.$id);
        statement.bindString(3, this.$idCredential);
        statement.bindLong(4, this.$unixTime);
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
            // Runs after endTransaction, so the statement returns to its shared slot whether or
            // not the update succeeded.
            sharedSQLiteStatement.release(statement);
        }
    }
}
