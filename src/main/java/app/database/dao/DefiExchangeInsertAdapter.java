package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model.SwapTransaction;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

/**
 * Writes swap rows with INSERT OR REPLACE, so a row with the same key replaces the stored one.
 */
public final class DefiExchangeInsertAdapter extends EntityInsertionAdapter {
    public final DefiExchangeDaoImpl owner;

    public DefiExchangeInsertAdapter(DefiExchangeDaoImpl defiExchangeDaoImpl, AppDatabase_Impl appDatabase) {
        super(appDatabase);
        owner = defiExchangeDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `defi_exchange_transactions` (`defi_exchange_tx_hash`,`date`,`send_contract`,`receive_contract`,`id_credential`,`fee`,`confirmations`,`send_decimals`,`receive_decimals`,`send_amount`,`receive_amount`,`send_shortname`,`receive_shortname`,`send_light_icon_url`,`send_dark_icon_url`,`receive_light_icon_url`,`receive_dark_icon_url`,`send_wallet_id`,`receive_wallet_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        SwapTransaction swapTx = (SwapTransaction) obj;
        statement.bindString(1, swapTx.hash);
        statement.bindLong(2, swapTx.timestamp);
        statement.bindString(3, swapTx.sendContract);
        statement.bindString(4, swapTx.receiveContract);
        statement.bindLong(5, swapTx.decimals);
        BigIntegerConverter dexConverter = owner.converter;

        BigInteger feeBigInteger = swapTx.fee;
        // Fee, confirmations and both amounts are stored as decimal text, so values larger than a
        // long are kept.
        String feeString = BigIntegerConverter.fromBigInteger(feeBigInteger);
        statement.bindString(6, feeString);
        BigInteger confirmationsBigInteger = swapTx.confirmations;
        String confirmationsString = BigIntegerConverter.fromBigInteger(confirmationsBigInteger);
        statement.bindString(7, confirmationsString);
        statement.bindLong(8, swapTx.sendDecimals);
        statement.bindLong(9,  swapTx.receiveDecimals);

        String sendAmountString = BigIntegerConverter.fromBigInteger(swapTx.sendAmount);
        statement.bindString(10, sendAmountString);
        String receiveAmountString = BigIntegerConverter.fromBigInteger(swapTx.receiveAmount);
        statement.bindString(11, receiveAmountString);
        statement.bindString(12, swapTx.sendShortName);
        statement.bindString(13, swapTx.receiveShortName);
        statement.bindString(14, swapTx.sendLightIconUrl);
        statement.bindString(15, swapTx.sendDarkIconUrl);
        statement.bindString(16, swapTx.receiveLightIconUrl);
        statement.bindString(17, swapTx.receiveDarkIconUrl);
        statement.bindString(18, swapTx.sendWalletId);
        statement.bindString(19, swapTx.receiveWalletId);
        statement.bindLong(20, swapTx.createdAt);
    }
}
