/*
 * Room insertion adapter that writes either ripple or doge transaction entities, choosing both the
 * SQL and the binding by variant. Variant 0 targets ripple_transactions, and every other value
 * falls through to the doge_transaction branch. Each branch casts dao and the entity to its own
 * types, so the variant, the dao and the inserted objects must agree or binding throws
 * ClassCastException.
 */
package app.ripple;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;
import dao.DogeTransactionDaoImpl;
import app.doge.entity.DbDogeTransactionEntity;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

/* Insertion adapter shared by the ripple transaction DAO (variant 0) and the doge transaction DAO. */
public final class TransactionInsertAdapter extends EntityInsertionAdapter {
    /**
     * Picks the table: 0 for ripple, any other value for doge.
     */
    public final int variant;
    /**
     * Typed as Object because it may hold either DAO; each branch casts it to its own DAO type.
     */
    public final Object dao;

    public TransactionInsertAdapter(Object dao, AppDatabase_Impl appDatabase_Impl, int variant) {
        super(appDatabase_Impl);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // INSERT OR REPLACE means a row that clashes with an existing one on a unique or
                // primary key replaces it instead of failing.
                return "INSERT OR REPLACE INTO `ripple_transactions` (`id_credential`,`transaction_hash`,`date`,`address_from`,`address_to`,`ripple_tx_type`,`tx_type`,`confirmed`,`value`,`fee`,`ripple_transactions_wallet_id`,`ripple_transactions_asset_id`,`destination_tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `doge_transaction` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`type_tx`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0: {
                RippleTransaction rippleTransaction = (RippleTransaction) obj;
                // Placeholder numbers follow the column list in createQuery; changing only one
                // side would shift values into the wrong columns.
                supportSQLiteStatement.bindLong(1, rippleTransaction.accountId);
                supportSQLiteStatement.bindString(2, rippleTransaction.txHash);
                supportSQLiteStatement.bindLong(3, rippleTransaction.timeStamp);
                supportSQLiteStatement.bindString(4, rippleTransaction.from);
                supportSQLiteStatement.bindString(5, rippleTransaction.to);
                supportSQLiteStatement.bindString(6, rippleTransaction.type);
                // The status field is written to tx_type, the column that observeTransactions and
                // deleteAll filter on.
                supportSQLiteStatement.bindLong(7, rippleTransaction.status);
                // The boolean is stored as 1 or 0 and read back as nonzero-is-true.
                if (rippleTransaction.applied) {
                    supportSQLiteStatement.bindLong(8, 1L);
                } else {
                    supportSQLiteStatement.bindLong(8, 0L);
                }
                RippleTransactionDaoImpl transactionDao = (RippleTransactionDaoImpl) this.dao;
                transactionDao.converter.getClass();
                supportSQLiteStatement.bindString(9, BigIntegerConverter.fromBigInteger(rippleTransaction.amount));
                transactionDao.converter.getClass();
                supportSQLiteStatement.bindString(10, BigIntegerConverter.fromBigInteger(rippleTransaction.fee));
                // The column list dictates that assetId goes to ripple_transactions_wallet_id and
                // coinId goes to ripple_transactions_asset_id.
                supportSQLiteStatement.bindString(11, rippleTransaction.assetId);
                supportSQLiteStatement.bindString(12, rippleTransaction.coinId);
                Long destinationTag = rippleTransaction.destinationTag;
                // A null destination tag is stored as SQL NULL, which the DAO's reader maps back
                // to null.
                if (destinationTag == null) {
                    supportSQLiteStatement.bindNull(13);
                    return;
                } else {
                    supportSQLiteStatement.bindLong(13, destinationTag);
                    return;
                }
            }
            default: {
                DbDogeTransactionEntity dbDogeTransactionEntity = (DbDogeTransactionEntity) obj;
                supportSQLiteStatement.bindString(1, dbDogeTransactionEntity.transactionHash);
                supportSQLiteStatement.bindLong(2, dbDogeTransactionEntity.credentialId);
                supportSQLiteStatement.bindString(3, dbDogeTransactionEntity.addressType);
                BigIntegerConverter dogeConverter = ((DogeTransactionDaoImpl) this.dao).converters;
                // Value, fee and confirmations are stored as converter text, the same form the
                // ripple branch uses for its amounts.
                supportSQLiteStatement.bindString(4, BigIntegerConverter.fromBigInteger(dbDogeTransactionEntity.value));
                supportSQLiteStatement.bindLong(5, dbDogeTransactionEntity.date);
                supportSQLiteStatement.bindString(6, dbDogeTransactionEntity.addressFrom);
                supportSQLiteStatement.bindString(7, dbDogeTransactionEntity.addressTo);
                supportSQLiteStatement.bindString(8, BigIntegerConverter.fromBigInteger(dbDogeTransactionEntity.fee));
                supportSQLiteStatement.bindString(9, BigIntegerConverter.fromBigInteger(dbDogeTransactionEntity.confirmations));
                supportSQLiteStatement.bindLong(10, dbDogeTransactionEntity.typeTx);
                supportSQLiteStatement.bindString(11, dbDogeTransactionEntity.walletId);
                return;
            }
        }
    }
}
