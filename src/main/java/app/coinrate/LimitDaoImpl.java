/*
 * Room DAO for spending limits kept in the limits table. Writes go through a Completable built
 * around an ExchangeOrderTask that is given this DAO and the limit. Reads observe the limits of
 * one credential whose type is send, and emit again on each change to limits.
 */
package app.coinrate;

import converters.BigIntegerConverter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class LimitDaoImpl implements FiatCurrencyDao {

    public final AppDatabase_Impl database;
    public final LimitInsertionAdapter insertionAdapter;
    /**
     * Shared with LimitInsertionAdapter, which reads it when binding the limit amount.
     */
    public final BigIntegerConverter converters = new BigIntegerConverter();

    public LimitDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new LimitInsertionAdapter(this, database);
        new tron.token.dao.ClearBalanceStatement(database, 1);
    }

    @Override // app.coinrate.FiatCurrencyDao
    public final Completable observeCurrencies(db.SpendingLimit param) {
        ExchangeOrderTask task = new ExchangeOrderTask(1, this, param);
        return Completable.fromCallable(task);
    }

    @Override // app.coinrate.FiatCurrencyDao
    public final Flowable observeById(int typeIndex) {
        // id_credential is bound to the argument and type to the literal send, so this query never
        // returns limits of other types.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM limits WHERE id_credential = ? AND type = ?", 2);
        query.bindLong(1, typeIndex);
        query.bindString(2, "send");
        return RxRoom.createFlowable(this.database, false, new String[]{"limits"}, new LimitListCallable(this, query));
    }

}
