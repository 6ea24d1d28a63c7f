/*
 * Maps a TokenTransfer onto the fourteen columns of trc20_token_transactions for Room's INSERT OR
 * REPLACE, so a row that conflicts with an existing one replaces it.
 */
package tron.token.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;
import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class Trc20TransactionInsertAdapter extends EntityInsertionAdapter {
    public final TokenTransactionDao dao;

    public Trc20TransactionInsertAdapter(TokenTransactionDao dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `trc20_token_transactions` (`id_credential`,`contract_address`,`value`,`date`,`address_from`,`address_to`,`transaction_hash`,`fee`,`confirmations`,`tx_type`,`wallet_id`,`token_asset_id`,`wallet_asset_id`,`is_updated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        TokenTransfer tron20TransactionEntity = (TokenTransfer) obj;
        // Fields map by position, not by name: blockHeight fills id_credential, timestamp fills
        // date and txIndex fills tx_type.
        supportSQLiteStatement.bindLong(1, tron20TransactionEntity.blockHeight);
        supportSQLiteStatement.bindString(2, tron20TransactionEntity.contract);
        TokenTransactionDao dao = this.dao;
        // value and fee both go through BigIntegerBinder with the DAO's converters, at positions 3
        // and 8.
        BigIntegerBinder.bind(dao.converters, tron20TransactionEntity.value, supportSQLiteStatement, 3);
        supportSQLiteStatement.bindLong(4, tron20TransactionEntity.timestamp);
        supportSQLiteStatement.bindString(5, tron20TransactionEntity.addressFrom);
        supportSQLiteStatement.bindString(6, tron20TransactionEntity.addressTo);
        supportSQLiteStatement.bindString(7, tron20TransactionEntity.transactionHash);
        BigInteger fee = tron20TransactionEntity.fee;
        BigIntegerBinder.bind(dao.converters, fee, supportSQLiteStatement, 8);
        // confirmations is converted with the static BigInteger-to-string helper and bound as a
        // string.
        supportSQLiteStatement.bindString(9, BigIntegerConverter.bigIntegerToString(tron20TransactionEntity.confirmations));
        supportSQLiteStatement.bindLong(10, tron20TransactionEntity.txIndex);
        supportSQLiteStatement.bindString(11, tron20TransactionEntity.walletId);
        supportSQLiteStatement.bindString(12, tron20TransactionEntity.assetId);
        supportSQLiteStatement.bindString(13, tron20TransactionEntity.walletAssetId);
        // The boolean is stored as an integer: a confirmed transfer writes 1 and an unconfirmed
        // one writes 0.
        supportSQLiteStatement.bindLong(14, tron20TransactionEntity.confirmed ? 1L : 0L);
    }
}
