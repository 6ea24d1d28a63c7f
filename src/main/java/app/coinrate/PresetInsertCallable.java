/*
 * Inserts one TransactionData row through the repository's insert adapter inside a database
 * transaction. The transaction commits only if the insert returns normally; otherwise it is ended
 * without being marked successful and the error is rethrown, which the wrapping Completable
 * reports as a failure.
 */
package app.coinrate;

import androidx.room.RoomDatabase;
import db.TransactionData;

import java.util.concurrent.Callable;

public final class PresetInsertCallable implements Callable {

    public final CryptoPresetRepository repository;

    public final TransactionData preset;

    public PresetInsertCallable(CryptoPresetRepository repository, TransactionData preset) {
        this.repository = repository;
        this.preset = preset;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        CryptoPresetRepository cryptoPresetRepository = this.repository;
        RoomDatabase roomDatabase = cryptoPresetRepository.database;
        roomDatabase.beginTransaction();
        try {
            cryptoPresetRepository.presetDao.insert(this.preset);
            // Without this mark, endTransaction would roll back the insert instead of committing
            // it.
            roomDatabase.setTransactionSuccessful();
            roomDatabase.endTransaction();
            return null;
        } catch (Throwable th) {
            // Ends the transaction on the failure path as well, so it is not left open; it was
            // never marked successful, so it rolls back.
            roomDatabase.endTransaction();
            throw th;
        }
    }
}
