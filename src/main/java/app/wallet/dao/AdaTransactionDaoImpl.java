/*
 * Gives access to the ada_transactions table: a batch insert, a batch delete by transaction hash
 * and a live query of all rows. Each write is wrapped in an RxJava Completable, so nothing reaches
 * the database until that Completable is subscribed. Inserts go through TransactionInsertCallable,
 * using the insertion adapter built in the constructor. Reads go through AdaTransactionsQuery,
 * which RxRoom runs again whenever the ada_transactions table is invalidated.
 */
package app.wallet.dao;

import androidx.room.rxjava3.RxRoom;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

public final class AdaTransactionDaoImpl implements AdaTransactionDao, CombinedDao {
    public final AdaTransactionInsertAdapter __insertionAdapterOfAdaTransaction;
    /**
     * Public so that AdaTransactionsQuery can run its query on the same database through
     * owner.__db.
     */
    public final AppDatabase_Impl __db;
    public final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();

    public AdaTransactionDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfAdaTransaction = new AdaTransactionInsertAdapter(this, appDatabase_Impl);
    }

    @Override
    public final Completable insertAll(ArrayList arrayList) {
        return Completable.fromCallable(new TransactionInsertCallable(this, arrayList));
    }

    @Override
    public final Completable deleteAll(List<String> hashes) {
        // One statement is compiled and then rebound for each hash, all inside a single
        // transaction, so either every delete commits or none does. An empty list commits an empty
        // transaction.
        return Completable.fromAction(() -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = __db.compileStatement("DELETE FROM ada_transactions WHERE transaction_hash = ?");
            __db.beginTransaction();
            try {
                for (String hash : hashes) {
                    statement.bindString(1, hash);
                    statement.executeUpdateDelete();
                }
                __db.setTransactionSuccessful();
            } finally {
                // endTransaction sits in its own try so the compiled statement is still closed if
                // ending the transaction throws.
                try {
                    __db.endTransaction();
                } finally {
                    statement.close();
                }
            }
        });
    }

    @Override
    public final Flowable observeAll() {
        // The twelve columns are listed in the fixed order that AdaTransactionsQuery reads by
        // position, with the newest date first. The query takes zero bind arguments.
        return RxRoom.createFlowable(this.__db, false, new String[]{"ada_transactions"}, new AdaTransactionsQuery(this, RoomSQLiteQuery.acquire("SELECT `ada_transactions`.`transaction_hash` AS `transaction_hash`, `ada_transactions`.`id_credential` AS `id_credential`, `ada_transactions`.`address_type` AS `address_type`, `ada_transactions`.`value` AS `value`, `ada_transactions`.`date` AS `date`, `ada_transactions`.`address_from` AS `address_from`, `ada_transactions`.`address_to` AS `address_to`, `ada_transactions`.`fee` AS `fee`, `ada_transactions`.`confirmations` AS `confirmations`, `ada_transactions`.`type` AS `type`, `ada_transactions`.`stake_pool_id` AS `stake_pool_id`, `ada_transactions`.`wallet_id` AS `wallet_id` FROM ada_transactions ORDER BY date DESC", 0)));
    }
}
