package app.coinrate;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class LimitDaoImpl implements FiatCurrencyDao {

    public final AppDatabase_Impl database;
    public final LimitInsertionAdapter insertionAdapter;
    public final u3.BigIntegerConverter converters = new u3.BigIntegerConverter();

    public LimitDaoImpl(AppDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new LimitInsertionAdapter(this, database);
        // The statement is built here but not kept in a field.
        new tron.token.dao.ClearBalanceStatement(database, 1);
    }

    @Override // app.coinrate.FiatCurrencyDao
    public final rn.i_2 observeCurrencies(db.SpendingLimit param) {
        // Wraps the work in a deferred task. Nothing runs until the returned value is consumed.
        ExchangeOrderTask task = new ExchangeOrderTask(1, this, param);
        return new rn.i_2(task);
    }

    @Override // app.coinrate.FiatCurrencyDao
    public final sn.r_2 deleteByKind(int typeIndex) {
        // Despite the method name, this selects rather than deletes. The type is always "send",
        // and the argument is matched against id_credential.
        f1.s_2 query = f1.s_2.d(2, "SELECT * FROM limits WHERE id_credential = ? AND type = ?");
        query.bindLong(1, typeIndex);
        query.bindString(2, "send");
        return h1.e_2.a(this.database, new String[]{"limits"}, new LimitListCallable(this, query));
    }

}
