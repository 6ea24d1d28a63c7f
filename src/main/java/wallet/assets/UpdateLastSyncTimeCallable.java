/*
 * Stamps last_sync_time on ton_tokens rows matching id_credential and contract_address, using the
 * DAO's shared updateLastSyncStatement inside its own transaction and returning Unit for
 * CoroutinesRoom.execute in updateLastSyncTime.
 */
package wallet.assets;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateLastSyncTimeCallable implements Callable {

    public final long ts;
    public final int idCredential;
    public final String contract;
    public final TonTokenDaoImpl dao;

    public UpdateLastSyncTimeCallable(TonTokenDaoImpl dao, long ts, int idCredential, String contract) {
        this.dao = dao;
        this.ts = ts;
        this.idCredential = idCredential;
        this.contract = contract;
    }

    @Override
    public final Unit call() throws Exception {

        SharedSQLiteStatement statement = dao.updateLastSyncStatement;
        RoomDatabase database = dao.database;
        SupportSQLiteStatement prepared = statement.acquire();
        // Order matches SET last_sync_time then the two WHERE keys: ts at 1, idCredential at 2,
        // contract at 3.
        prepared.bindLong(1, ts);
        prepared.bindLong(2, idCredential);
        prepared.bindString(3, contract);
        try {
            database.beginTransaction();
            try {
                prepared.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released after endTransaction even if the update throws, keeping the shared
            // statement reusable.
            statement.release(prepared);
        }
        return Unit.INSTANCE;
    }
}
