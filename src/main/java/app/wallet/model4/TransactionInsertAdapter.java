/*
 * Room insert adapter that serves two tables, chosen by type. 0 writes TransactionRecord rows into
 * ton_transactions for a TonWalletDaoImpl owner. Any other value writes TransactionSummary rows
 * into tron_transactions for a TronTransactionDaoImpl owner. createQuery supplies the SQL and bind
 * fills one row's parameters per entity; the owner is used only for its converters.
 */
package app.wallet.model4;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

import androidx.room.EntityInsertionAdapter;

import tron.token.dao.TransactionSummary;
import tron.token.dao.TronTransactionDaoImpl;

public final class TransactionInsertAdapter extends EntityInsertionAdapter {
    public final int type;
    /**
     * Must be the DAO class that matches type, since bind casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object owner;

    public TransactionInsertAdapter(Object owner, AppDatabase_Impl db, int type) {
        super(db);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (this.type){
            case 0:
                // OR REPLACE means a row that collides with an existing key replaces it instead of
                // failing the batch.
                sql = "INSERT OR REPLACE INTO `ton_transactions` (`id_credential`,`transaction_hash`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmed`,`tx_type`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
                break;
            default:
                sql =  "INSERT OR REPLACE INTO `tron_transactions` (`id_credential`,`transaction_hash`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`tx_type`,`wallet_id`,`is_updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
        return sql;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.type){
            case 0:
                TransactionRecord entity = (TransactionRecord)value;
                // Parameter numbers follow the column list in createQuery. For example, 3 is value
                // and 7 is fee, and both are written through BigIntegerBinder.
                statement.bindLong(1, (long)entity.getNonce());
                statement.bindString(2, entity.getTransactionHash());
                TonWalletDaoImpl owner = (TonWalletDaoImpl)this.owner;
                BigIntegerBinder.bindBigInteger(owner.converters, entity.getValue(), statement, 3);
                statement.bindLong(4, entity.getTimestamp());
                statement.bindString(5, entity.getAddressFrom());
                statement.bindString(6, entity.getAddressTo());
                BigInteger bigInteger = entity.getFee();
                BigIntegerBinder.bindBigInteger(owner.converters, bigInteger,statement, 7);
                // failed goes into the confirmed column as 1 or 0, and confirmations goes into
                // tx_type.
                statement.bindLong(8, (long)(entity.getFailed() ? 1 : 0));
                statement.bindLong(9, (long)entity.getConfirmations());
                statement.bindString(10, entity.getWalletId());
                break;
            default:
                TransactionSummary entity2 = (TransactionSummary)value;
                statement.bindLong(1, (long)entity2.getIndex());
                statement.bindString(2, entity2.getTransactionHash());
                TronTransactionDaoImpl owner2 = (TronTransactionDaoImpl) this.owner;
                BigIntegerBinder.bindBigInteger(owner2.converters, entity2.getValue(), statement, 3);
                statement.bindLong(4, entity2.getTimestamp());
                statement.bindString(5, entity2.getAddressFrom());
                statement.bindString(6, entity2.getAddressTo());
                bigInteger = entity2.getFee();
                BigIntegerBinder.bindBigInteger(owner2.converters, bigInteger,statement,  7);
                // Here confirmations is stored as text through toDbString, status fills tx_type,
                // and confirmed fills is_updated as 1 or 0.
                statement.bindString(8, BigIntegerConverter.toDbString(entity2.getConfirmations()));
                statement.bindLong(9, (long) entity2.getStatus());
                statement.bindString(10, entity2.getWalletId());
                statement.bindLong(11, (long)(entity2.getConfirmed() ? 1 : 0));
                break;
        }
    }
}
