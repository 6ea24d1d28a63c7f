/*
 * Writes one Transaction into the bitcoin_transactions table through Room. createQuery gives an
 * INSERT OR REPLACE with twelve placeholders, so a row whose key already exists is replaced
 * instead of rejected. bind then fills those placeholders from the entity in the same column
 * order.
 */
package wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bitcoin.room.TransactionDaoImpl;
import app.wallet.model5.Transaction;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import parsing.ModuleHolder;

/**
 * Insertion adapter of the bitcoin_transactions table (variant 1): INSERT OR REPLACE of one
 * Transaction row, amounts as text and the raw transaction as JSON.
 */
public final class InsertAdapter extends EntityInsertionAdapter<Transaction> {
    public final int variant;
    public final TransactionDaoImpl dao;

    public InsertAdapter(TransactionDaoImpl dao, AppDatabase_Impl database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `bitcoin_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`raw`,`confirmations`,`tx_type`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Transaction entity) {
        // Placeholder indexes start at 1 and follow createQuery's column list, with chainId going
        // to id_credential and sequence to tx_type. Reordering either the query or these calls
        // would put values in the wrong columns.
        statement.bindString(1, entity.getTransactionHash());
        statement.bindLong(2, entity.getChainId());
        statement.bindString(3, entity.getAddressType());
        // Value, fee and confirmations are BigInteger values, and BigIntegerConverter stores each
        // of them as text.
        statement.bindString(4, BigIntegerConverter.toText(entity.getValue()));
        statement.bindLong(5, entity.getDt());
        statement.bindString(6, entity.getAddressFrom());
        statement.bindString(7, entity.getAddressTo());
        statement.bindString(8, BigIntegerConverter.toText(entity.getFee()));
        // The raw transaction is the only value here that gets a null check. A missing one becomes
        // SQL NULL, and otherwise ModuleHolder turns it into a string.
        if (entity.getRawTx() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, ModuleHolder.rawTxToString(entity.getRawTx()));
        }
        statement.bindString(10, BigIntegerConverter.toText(entity.getConfirmations()));
        statement.bindLong(11, entity.getSequence());
        statement.bindString(12, entity.getWalletId());
    }
}
