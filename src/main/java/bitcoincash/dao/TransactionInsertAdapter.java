/*
 * Maps one BchTransactionRecord onto the eleven placeholders of an insert-or-replace statement for
 * bch_transactions. EntityInsertionAdapter acquires the statement built from createQuery and calls
 * bind, then executes it, for each entity. InsertTransactionsCallable writes a whole list this
 * way.
 */
package bitcoincash.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import app.math.BchTransactionRecord;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class TransactionInsertAdapter extends EntityInsertionAdapter {
    public final TransactionDaoImpl dao;

    public TransactionInsertAdapter(TransactionDaoImpl transactionDaoImpl, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        this.dao = transactionDaoImpl;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key is removed and the new one
        // written. Re-inserting a known transaction therefore refreshes it instead of failing.
        return "INSERT OR REPLACE INTO `bch_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`type_tx`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BchTransactionRecord transactionEntity = (BchTransactionRecord) obj;
        // Bind index n fills the n-th column in createQuery's list, so the eleven calls must keep
        // exactly that order.
        statement.bindString(1, transactionEntity.transactionHash);
        statement.bindLong(2, transactionEntity.credentialId);
        statement.bindString(3, transactionEntity.addressType);
        TransactionDaoImpl dao = this.dao;
        BigIntegerConverter converters = dao.converters;
        BigInteger bigInteger = transactionEntity.value;
        // BigInteger fields are stored as text via toText. The readers parse them back with
        // fromText, and the value != '0' filter in observeTransactions compares against this text.
        statement.bindString(4, BigIntegerConverter.toText(bigInteger));
        statement.bindLong(5, transactionEntity.date);
        statement.bindString(6, transactionEntity.addressFrom);
        statement.bindString(7, transactionEntity.addressTo);
        statement.bindString(8, BigIntegerConverter.toText(transactionEntity.fee));
        statement.bindString(9, BigIntegerConverter.toText(transactionEntity.confirmations));
        statement.bindLong(10, transactionEntity.typeTx);
        statement.bindString(11, transactionEntity.walletId);
    }
}
