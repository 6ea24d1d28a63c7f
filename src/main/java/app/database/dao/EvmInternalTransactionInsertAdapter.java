/*
 * Binds one BlockTransaction to the fourteen placeholders of an INSERT OR REPLACE into
 * evm_internal_transactions. Room's EntityInsertionAdapter prepares the statement from createQuery
 * and calls bind once per entity of a batch.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.BlockTransaction;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class EvmInternalTransactionInsertAdapter extends EntityInsertionAdapter {
    public final EvmInternalTransactionDaoImpl dao;

    public EvmInternalTransactionInsertAdapter(EvmInternalTransactionDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row whose key already exists is deleted and rewritten. Inserting an
        // overlapping batch therefore refreshes the stored rows instead of failing.
        return "INSERT OR REPLACE INTO `evm_internal_transactions` (`id_credential`,`block_number`,`time_stamp`,`hash`,`from`,`to`,`value`,`contract_address`,`input`,`type`,`wallet_id`,`confirmations`,`tx_type`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws if anything but a BlockTransaction is passed. Placeholder numbers follow
        // the column list in createQuery, so reordering one side means reordering the other.
        BlockTransaction transaction = (BlockTransaction) obj;
        statement.bindLong(1, transaction.getIndex());
        statement.bindString(2, transaction.getBlockNumber());
        statement.bindLong(3, transaction.getTimestamp());
        statement.bindString(4, transaction.getHash());
        statement.bindString(5, transaction.getFrom());
        statement.bindString(6, transaction.getTo());
        // value is turned into text with the static converter call.
        statement.bindString(7, BigIntegerConverter.toStr(transaction.getValue()));
        statement.bindString(8, transaction.getContractAddress());
        statement.bindString(9, transaction.getInput());
        statement.bindString(10, transaction.getType());
        statement.bindString(11, transaction.getWalletId());
        BigInteger confirmations = transaction.getConfirmations();
        // confirmations goes through BigIntegerBinder with the DAO's converter instance and target
        // position 12.
        BigIntegerBinder.bindBigInteger(this.dao.converter, confirmations, statement, 12);
        statement.bindLong(13, transaction.getStatus());
        statement.bindLong(14, transaction.getNonce());
    }
}
