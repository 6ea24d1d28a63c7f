/*
 * Binds one TransactionDetails to the eighteen placeholders of an INSERT OR REPLACE into
 * evm_token_transactions for Room's batch insert. The DAO's converter goes through
 * BigIntegerBinder for the value and fee positions, while confirmations is bound as a string from
 * the static converter call.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.TransactionDetails;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class TokenTransactionInsertAdapter extends EntityInsertionAdapter {
    public final TokenTransactionDaoImpl dao;

    public TokenTransactionInsertAdapter(TokenTransactionDaoImpl dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // A row whose key already exists is replaced, so inserting a list that overlaps stored
        // rows updates them instead of failing.
        return "INSERT OR REPLACE INTO `evm_token_transactions` (`transaction_hash`,`id_credential`,`contract_address`,`value`,`decimals`,`coin_name`,`date`,`address_from`,`address_to`,`fee`,`raw`,`confirmations`,`tx_type`,`light_icon`,`dark_icon`,`wallet_id`,`token_asset_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws for any other type. Positions match the column order in createQuery,
        // from 1 for transaction_hash to 18 for chain_id, and each bind writes its getter's result
        // to the column at that position.
        TransactionDetails entity = (TransactionDetails) obj;
        statement.bindString(1, entity.getTransactionHash());
        statement.bindLong(2, entity.getDecimals());
        statement.bindString(3, entity.getContractAddress());
        BigIntegerConverter converter = this.dao.converter;
        BigInteger value = entity.getValue();
        // BigIntegerBinder gets the DAO's converter together with the value and target position 4.
        BigIntegerBinder.bindBigInteger(converter, value, statement, 4);
        statement.bindLong(5, entity.getIndex());
        statement.bindString(6, entity.getCoinName());
        statement.bindLong(7, entity.getTimestamp());
        statement.bindString(8, entity.getAddressFrom());
        statement.bindString(9, entity.getAddressTo());
        // fee takes the same path through BigIntegerBinder, at position 10.
        BigIntegerBinder.bindBigInteger(this.dao.converter, entity.getFee(), statement, 10);
        statement.bindString(11, entity.getRawTx());
        // confirmations bypasses BigIntegerBinder and is bound with bindString from the
        // converter's text form.
        statement.bindString(12, BigIntegerConverter.toStr(entity.getConfirmations()));
        statement.bindLong(13, entity.getStatus());
        statement.bindString(14, entity.getLightIconUrl());
        statement.bindString(15, entity.getDarkIconUrl());
        statement.bindString(16, entity.getWalletId());
        statement.bindString(17, entity.getAssetId());
        statement.bindLong(18, entity.getCreatedAt());
    }
}
