/*
 * Wraps one database job in a Callable, with kind choosing the job and what owner and argument
 * mean. Kind 0 inserts argument, a list of AssetTheme rows, through an AssetDaoImpl's adapter in
 * one transaction and returns null. Other kinds run argument as a RoomSQLiteQuery on a
 * CredentialDaoImpl's database and return the first cell as a Boolean.
 */
package app.coinrate;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

public final class DaoTask implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DaoTask(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // Inserts the given list inside a single transaction.
                    AssetDaoImpl dao = (AssetDaoImpl) this.owner;
                    RoomDatabase database = dao.database;
                    // Begin, mark successful, end: if insert throws, setTransactionSuccessful is
                    // skipped and endTransaction rolls back every row of the batch.
                    database.beginTransaction();
                    try {
                        dao.insertAdapter.insert((List) this.argument);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    Cursor cursor = DBUtil.query(((CredentialDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument, false, null);
                    try {
                        return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        cursor.close();
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            // Only kind 1 releases here, since kind 0's argument is the inserted list and not a
            // query.
            case 1:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
