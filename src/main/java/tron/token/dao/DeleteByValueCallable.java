/*
 * Runs one shared statement of TokenTransactionDao inside a transaction, with a BigInteger value
 * and a wallet string bound to it. It returns Kotlin Unit so it can serve as a coroutine result.
 */
package tron.token.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import java.math.BigInteger;
import java.util.concurrent.Callable;

public final class DeleteByValueCallable implements Callable {
    public final TokenTransactionDao dao;
    public final BigInteger value;
    public final String wallet;

    public DeleteByValueCallable(TokenTransactionDao dao, BigInteger bigInteger, String str) {
        this.dao = dao;
        this.value = bigInteger;
        this.wallet = str;
    }

    @Override
    public final Object call() throws Exception {
        TokenTransactionDao abstractWalletDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = abstractWalletDao_Impl.updateStatement;
        RoomDatabase appDatabase_Impl = abstractWalletDao_Impl.database;
        SupportSQLiteStatement supportSQLiteStatementA = sharedSQLiteStatement.acquire();
        BigInteger bigInteger = this.value;
        // The value goes to position 1 through the DAO's converters, and the wallet goes to
        // position 2.
        BigIntegerBinder.bind(abstractWalletDao_Impl.converters, bigInteger, supportSQLiteStatementA, 1);
        supportSQLiteStatementA.bindString(2, this.wallet);

        // The commit happens only if executeUpdateDelete returns. An exception skips
        // setTransactionSuccessful, so endTransaction rolls back, and the outer finally still
        // hands the statement back to the shared pool.
        try {
            appDatabase_Impl.beginTransaction();
            try {
                supportSQLiteStatementA.executeUpdateDelete();
                appDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(supportSQLiteStatementA);
        }
    }
}
