/*
 * Implements CurrencyDaoBase on Room's generated AppDatabase_Impl for the fiat_currencies table.
 * deleteByKind and insertAll write through a shared delete statement and a RecordInsertAdapter,
 * both built once in the constructor. clearAndInsert wraps the base-class logic in one
 * transaction. Every write ends its transaction in a finally block, so a thrown exception rolls it
 * back. Reads select the same eight fiat_currencies columns, either as an RxRoom Flowable that
 * re-queries on table changes or as a one-shot coroutine call through CoroutinesRoom.
 */
package app.coinrate;

import androidx.room.CoroutinesRoom;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Flowable;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import app.database.dao.WalletAssetStatement;
import app.wallet.dao.RecordInsertAdapter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class FiatCurrencyDaoImpl extends CurrencyDaoBase {
    public final AppDatabase_Impl database;
    /**
     * Acquired and released on each call, so Room can reuse one compiled statement across calls
     * instead of compiling a new one.
     */
    public final WalletAssetStatement deleteStatement;
    public final RecordInsertAdapter insertionAdapter;
    public final BigIntegerConverter converter = new BigIntegerConverter();

    public FiatCurrencyDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertionAdapter = new RecordInsertAdapter(this, appDatabase_Impl, 1);
        this.deleteStatement = new WalletAssetStatement(appDatabase_Impl, 1);
    }

    @Override // app.coinrate.CurrencyDaoBase
    public final void clearAndInsert(int i, ArrayList arrayList) {
        // One transaction around the base-class call makes everything it writes commit together.
        // If it throws, setTransactionSuccessful is skipped and endTransaction rolls the writes
        // back.
        this.database.beginTransaction();
        try {
            super.clearAndInsert(i, arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.coinrate.CurrencyDaoBase
    public final void deleteByKind(int i) {
        // Room throws here when the call comes from inside a suspending Room transaction, where
        // this blocking write must not run.
        this.database.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = this.deleteStatement;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // Binds the kind to the statement's first placeholder; SQLite bind indexes start at 1.
        statement.bindLong(1, i);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back to Room for reuse
            // even when the delete or the transaction throws.
            sharedSQLiteStatement.release(statement);
        }
    }

    @Override // app.coinrate.CurrencyDaoBase
    public final Flowable observeAll() {
        // Zero bind arguments: the select has no placeholders and reads every row of
        // fiat_currencies.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `fiat_currencies`.`fiat_name` AS `fiat_name`, `fiat_currencies`.`id_credential` AS `id_credential`, `fiat_currencies`.`fiat_short_name` AS `fiat_short_name`, `fiat_currencies`.`fiat_symbol` AS `fiat_symbol`, `fiat_currencies`.`fiat_to_usd_rate` AS `fiat_to_usd_rate`, `fiat_currencies`.`fiat_light_logo` AS `fiat_light_logo`, `fiat_currencies`.`fiat_dark_logo` AS `fiat_dark_logo`, `fiat_currencies`.`fiat_is_selected` AS `fiat_is_selected` FROM fiat_currencies",
                0);
        // RxRoom re-runs the callable whenever Room invalidates fiat_currencies, so subscribers
        // get a fresh result after each write to that table. The false argument means the query
        // does not run inside a transaction.
        return RxRoom.createFlowable(this.database, false, new String[]{"fiat_currencies"}, new CurrencyListCallable(this, query));
    }

    @Override // app.coinrate.CurrencyDaoBase
    public final void insertAll(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter inserts the whole list inside this one transaction, so a failure partway
            // through leaves none of the rows written.
            this.insertionAdapter.insert(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.coinrate.CurrencyDaoBase
    public final Object clearAndInsertSuspend(Continuation continuation) {
        // Issues the same select as observeAll, but runs it once instead of observing the table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `fiat_currencies`.`fiat_name` AS `fiat_name`, `fiat_currencies`.`id_credential` AS `id_credential`, `fiat_currencies`.`fiat_short_name` AS `fiat_short_name`, `fiat_currencies`.`fiat_symbol` AS `fiat_symbol`, `fiat_currencies`.`fiat_to_usd_rate` AS `fiat_to_usd_rate`, `fiat_currencies`.`fiat_light_logo` AS `fiat_light_logo`, `fiat_currencies`.`fiat_dark_logo` AS `fiat_dark_logo`, `fiat_currencies`.`fiat_is_selected` AS `fiat_is_selected` FROM fiat_currencies",
                0);
        // Passed to Room so that cancelling the calling coroutine can abort the running query.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Returns either the callable's result or the coroutine suspension marker, following
        // Kotlin's Continuation calling convention. False again means no wrapping transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new CurrencyListReleasingCallable(this, query), continuation);
    }
}
