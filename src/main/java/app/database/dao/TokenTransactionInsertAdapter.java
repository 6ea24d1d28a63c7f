package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.TransactionDetails;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

/**
 * Writes TransactionDetails rows; bind indices follow the 18 columns of createQuery in order.
 */
public final class TokenTransactionInsertAdapter extends EntityInsertionAdapter {
    public final TokenTransactionDaoImpl dao;

    public TokenTransactionInsertAdapter(TokenTransactionDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE lets a re-fetched transaction overwrite the stored row with the same
        // key.
        return "INSERT OR REPLACE INTO `evm_token_transactions` (`transaction_hash`,`id_credential`,`contract_address`,`value`,`decimals`,`coin_name`,`date`,`address_from`,`address_to`,`fee`,`raw`,`confirmations`,`tx_type`,`light_icon`,`dark_icon`,`wallet_id`,`token_asset_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        TransactionDetails entity = (TransactionDetails) obj;
        statement.bindString(1, entity.transactionHash);
        statement.bindLong(2, entity.idCredential);
        statement.bindString(3, entity.contractAddress);
        BigIntegerConverter converter = this.dao.converter;
        BigInteger value = entity.value;
        // Value and fee go through the DAO's shared converter; the binder handles null for these
        // slots.
        BigIntegerBinder.bindBigInteger(converter, value, statement, 4);
        statement.bindLong(5, entity.decimals);
        statement.bindString(6, entity.coinName);
        statement.bindLong(7, entity.timestamp);
        statement.bindString(8, entity.addressFrom);
        statement.bindString(9, entity.addressTo);
        BigIntegerBinder.bindBigInteger(this.dao.converter, entity.fee, statement, 10);
        statement.bindString(11, entity.rawTx);
        // Confirmations are bound as decimal text so large counts keep full precision.
        statement.bindString(12, BigIntegerConverter.toStr(entity.confirmations));
        statement.bindLong(13, entity.txType);
        statement.bindString(14, entity.lightIconUrl);
        statement.bindString(15, entity.darkIconUrl);
        statement.bindString(16, entity.walletId);
        statement.bindString(17, entity.assetId);
        statement.bindLong(18, entity.chainId);
    }
}
