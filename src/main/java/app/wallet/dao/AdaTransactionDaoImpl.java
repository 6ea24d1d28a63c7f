package app.wallet.dao;

import app.converter.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.util.ArrayList;

/**
 * Room-style DAO for the ada_transactions table. It holds the database and an insert adapter bound
 * to this instance.
 */
public final class AdaTransactionDaoImpl implements AdaTransactionDao {
    public final AdaTransactionInsertAdapter __insertionAdapterOfAdaTransaction;
    public final AppDatabase_Impl __db;
    public final BigIntegerConverter __bigIntegerConverter = new BigIntegerConverter();

    public AdaTransactionDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertionAdapterOfAdaTransaction = new AdaTransactionInsertAdapter(this, appDatabase_Impl);
    }

    @Override
    public final rn.i_2 insertAll(ArrayList arrayList) {
        // The insert runs only when the returned object is subscribed, not at call time.
        return new rn.i_2(new TransactionInsertCallable(this, arrayList));
    }

    @Override
    public final sn.r_2 observeAll() {
        // Re-runs the query whenever ada_transactions changes. Results are newest first by date.
        // The column order must match the positional reads in AdaTransactionsQuery.
        return h1.e_2.a(this.__db, new String[]{"ada_transactions"}, new AdaTransactionsQuery(this, f1.s_2.d(0, "SELECT `ada_transactions`.`transaction_hash` AS `transaction_hash`, `ada_transactions`.`id_credential` AS `id_credential`, `ada_transactions`.`address_type` AS `address_type`, `ada_transactions`.`value` AS `value`, `ada_transactions`.`date` AS `date`, `ada_transactions`.`address_from` AS `address_from`, `ada_transactions`.`address_to` AS `address_to`, `ada_transactions`.`fee` AS `fee`, `ada_transactions`.`confirmations` AS `confirmations`, `ada_transactions`.`type` AS `type`, `ada_transactions`.`stake_pool_id` AS `stake_pool_id`, `ada_transactions`.`wallet_id` AS `wallet_id` FROM ada_transactions ORDER BY date DESC")));
    }
}
