/*
 * Turns a SwapTransaction into one row of defi_exchange_transactions for Room's batch insert.
 * createQuery supplies an INSERT OR REPLACE with twenty placeholders, and bind fills them for each
 * element of the list that DefiExchangeInsertCallable passes to insert.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.SwapTransaction;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class DefiExchangeInsertAdapter extends EntityInsertionAdapter {
    /**
     * This is the DAO that created the adapter; bind reads only its converter field.
     */
    public final DefiExchangeDaoImpl owner;

    public DefiExchangeInsertAdapter(DefiExchangeDaoImpl defiExchangeDaoImpl, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        owner = defiExchangeDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE lets a row that conflicts with an existing one overwrite it instead of
        // failing the batch, so re-inserting a known swap updates it.
        return "INSERT OR REPLACE INTO `defi_exchange_transactions` (`defi_exchange_tx_hash`,`date`,`send_contract`,`receive_contract`,`id_credential`,`fee`,`confirmations`,`send_decimals`,`receive_decimals`,`send_amount`,`receive_amount`,`send_shortname`,`receive_shortname`,`send_light_icon_url`,`send_dark_icon_url`,`receive_light_icon_url`,`receive_dark_icon_url`,`send_wallet_id`,`receive_wallet_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Room passes each list element as Object, and anything other than a SwapTransaction fails
        // here with ClassCastException.
        SwapTransaction swapTx = (SwapTransaction) obj;
        // Placeholder positions are 1-based and follow the column list in createQuery; a shifted
        // number would store a value under the wrong column.
        statement.bindString(1, swapTx.getHash());
        statement.bindLong(2, swapTx.getTimestamp());
        statement.bindString(3, swapTx.getSendContract());
        statement.bindString(4, swapTx.getReceiveContract());
        statement.bindLong(5, swapTx.getDecimals());
        BigIntegerConverter dexConverter = owner.converter;

        BigInteger feeBigInteger = swapTx.getFee();
        // Big numbers are written as text, the form that DefiExchangeDaoImpl parses back with
        // toBigInteger.
        String feeString = BigIntegerConverter.fromBigInteger(feeBigInteger);
        statement.bindString(6, feeString);
        BigInteger confirmationsBigInteger = swapTx.getConfirmations();
        String confirmationsString = BigIntegerConverter.fromBigInteger(confirmationsBigInteger);
        statement.bindString(7, confirmationsString);
        statement.bindLong(8, swapTx.getSendDecimals());
        statement.bindLong(9,  swapTx.getReceiveDecimals());

        String sendAmountString = BigIntegerConverter.fromBigInteger(swapTx.getSendAmount());
        statement.bindString(10, sendAmountString);
        String receiveAmountString = BigIntegerConverter.fromBigInteger(swapTx.getReceiveAmount());
        statement.bindString(11, receiveAmountString);
        // The Android framework's bindString rejects null, so each of these text getters must
        // return a value or the whole batch throws.
        statement.bindString(12, swapTx.getSendShortName());
        statement.bindString(13, swapTx.getReceiveShortName());
        statement.bindString(14, swapTx.getSendLightIconUrl());
        statement.bindString(15, swapTx.getSendDarkIconUrl());
        statement.bindString(16, swapTx.getReceiveLightIconUrl());
        statement.bindString(17, swapTx.getReceiveDarkIconUrl());
        statement.bindString(18, swapTx.getSendWalletId());
        statement.bindString(19, swapTx.getReceiveWalletId());
        statement.bindLong(20, swapTx.getCreatedAt());
    }
}
