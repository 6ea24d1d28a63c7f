/*
 * Binds one DbLtcTransactionEntity to an INSERT OR REPLACE statement for litecoin_transactions;
 * EntityInsertionAdapter prepares the SQL from createQuery and calls bind once per entity. Because
 * of REPLACE, a row that clashes with an existing one on a unique or primary key overwrites it
 * instead of failing.
 */
package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.ltc.DbLtcTransactionEntity;

import converters.BigIntegerConverter;

import androidx.room.EntityInsertionAdapter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class LtcTransactionInsertAdapter extends EntityInsertionAdapter<DbLtcTransactionEntity> {
    public final LtcTransactionDaoImpl dao;

    public LtcTransactionInsertAdapter(LtcTransactionDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: 1 is transaction_hash
        // through to 11, wallet_id.
        return "INSERT OR REPLACE INTO `litecoin_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`type_tx`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, DbLtcTransactionEntity entity) {
        stmt.bindString(1, entity.transactionHash);
        stmt.bindLong(2, entity.credentialId);
        stmt.bindString(3, entity.addressType);
        BigIntegerConverter converters = this.dao.converters;
        // value, fee and confirmations are stored as text through BigIntegerConverter, which keeps
        // their full precision; the readers parse them back.
        stmt.bindString(4, BigIntegerConverter.fromBigInteger(entity.value));
        stmt.bindLong(5, entity.date);
        stmt.bindString(6, entity.addressFrom);
        stmt.bindString(7, entity.addressTo);
        stmt.bindString(8, BigIntegerConverter.fromBigInteger(entity.fee));
        stmt.bindString(9, BigIntegerConverter.fromBigInteger(entity.confirmations));
        stmt.bindLong(10, entity.typeTx);
        stmt.bindString(11, entity.walletId);
    }
}
