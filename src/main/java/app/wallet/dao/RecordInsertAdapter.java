/*
 * Acts as Room's insertion adapter for two tables, picked by the variant at construction. Variant
 * 0 writes token transaction summaries into cardano_token_transaction, and any other value writes
 * CoinInfo records into fiat_currencies. createQuery and bind switch on the same variant, so the
 * entity passed to bind and the owner must be the types that branch casts to. Both statements use
 * INSERT OR REPLACE, so a row colliding on a key or unique column replaces the stored one.
 */
package app.wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coinrate.FiatCurrencyDaoImpl;
import converters.BigIntegerConverter;
import db.CoinInfo;
import app.model.TokenTransactionSummary;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigDecimal;

public final class RecordInsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed for the adapter's lifetime; it decides both the SQL text and how bind reads the
     * entity.
     */
    public final int variant;
    /**
     * Typed as Object because the branches need different owners. Variant 0 casts it to
     * TokenTransactionDaoImpl and the other branch to FiatCurrencyDaoImpl, so a wrong pairing
     * throws ClassCastException inside bind.
     */
    public final Object owner;

    public RecordInsertAdapter(Object obj, AppDatabase_Impl roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
        this.owner = obj;
    }

    /** A DAO's adapter with no variant given (app.cylevan.RequestDispatcher's database form): variant 0, the token transactions its BigIntegerConverter serves. */
    public RecordInsertAdapter(Object obj, AppDatabase_Impl roomDatabase) {
        this(obj, roomDatabase, 0);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // 19 columns, bound in this order at indexes 1 to 19 by the variant 0 branch of
                // bind.
                return "INSERT OR REPLACE INTO `cardano_token_transaction` (`transaction_hash`,`id_credential`,`asset`,`policy_id`,`asset_name`,`value`,`ada_value`,`coin_name`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`decimals`,`type`,`light_icon`,`dark_icon`,`wallet_id`,`token_asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // 8 columns. In bind, indexes 5 to 7 may be NULL, and fiat_is_selected gets
                // isFavorite as 1 or 0.
                return "INSERT OR REPLACE INTO `fiat_currencies` (`fiat_name`,`id_credential`,`fiat_short_name`,`fiat_symbol`,`fiat_to_usd_rate`,`fiat_light_logo`,`fiat_dark_logo`,`fiat_is_selected`) VALUES (?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                // Column and getter names differ in places: id_credential gets getType(), decimals
                // gets getStatus() and type gets getIndex(). This list and these calls must be
                // kept in step.
                TokenTransactionSummary tokenTransactionSummary = (TokenTransactionSummary) obj;
                supportSQLiteStatement.bindString(1, tokenTransactionSummary.getTransactionHash());
                supportSQLiteStatement.bindLong(2, tokenTransactionSummary.getType());
                supportSQLiteStatement.bindString(3, tokenTransactionSummary.getAsset());
                supportSQLiteStatement.bindString(4, tokenTransactionSummary.getPolicyId());
                supportSQLiteStatement.bindString(5, tokenTransactionSummary.getAssetName());
                BigIntegerConverter bigIntegerConverter = ((TokenTransactionDaoImpl) this.owner).converters;
                // The four big-number columns (value, ada_value, fee, confirmations) are stored as
                // text through the static bigIntegerToString. They are bound with bindString,
                // which Android rejects when given null.
                supportSQLiteStatement.bindString(6, BigIntegerConverter.bigIntegerToString(tokenTransactionSummary.getValue()));
                supportSQLiteStatement.bindString(7, BigIntegerConverter.bigIntegerToString(tokenTransactionSummary.getAdaValue()));
                supportSQLiteStatement.bindString(8, tokenTransactionSummary.getCoinName());
                // The date column is filled from getTimestamp as a long.
                supportSQLiteStatement.bindLong(9, tokenTransactionSummary.getTimestamp());
                supportSQLiteStatement.bindString(10, tokenTransactionSummary.getAddressFrom());
                supportSQLiteStatement.bindString(11, tokenTransactionSummary.getAddressTo());
                supportSQLiteStatement.bindString(12, BigIntegerConverter.bigIntegerToString(tokenTransactionSummary.getFee()));
                supportSQLiteStatement.bindString(13, BigIntegerConverter.bigIntegerToString(tokenTransactionSummary.getConfirmations()));
                supportSQLiteStatement.bindLong(14, tokenTransactionSummary.getStatus());
                supportSQLiteStatement.bindLong(15, tokenTransactionSummary.getIndex());
                supportSQLiteStatement.bindString(16, tokenTransactionSummary.getLightIconUrl());
                supportSQLiteStatement.bindString(17, tokenTransactionSummary.getDarkIconUrl());
                supportSQLiteStatement.bindString(18, tokenTransactionSummary.getWalletId());
                supportSQLiteStatement.bindString(19, tokenTransactionSummary.getAssetId());
                return;
            default:
                // Every non-zero variant lands here, so any variant other than 0 expects CoinInfo.
                CoinInfo coinInfo = (CoinInfo) obj;
                supportSQLiteStatement.bindString(1, coinInfo.name);
                supportSQLiteStatement.bindLong(2, coinInfo.decimals);
                supportSQLiteStatement.bindString(3, coinInfo.shortName);
                supportSQLiteStatement.bindString(4, coinInfo.symbol);
                BigIntegerConverter bigIntegerConverter2 = ((FiatCurrencyDaoImpl) this.owner).converter;
                BigDecimal bigDecimal = coinInfo.usdRate;
                String decimalToString = BigIntegerConverter.decimalToString(bigDecimal);
                // The rate, iconUrl and networkName are the nullable values; each null is written
                // as SQL NULL through bindNull instead of being passed to bindString.
                if (decimalToString == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, decimalToString);
                }
                String str = coinInfo.iconUrl;
                if (str == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, str);
                }
                String str2 = coinInfo.networkName;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, str2);
                }
                // isFavorite is stored as 1 or 0.
                supportSQLiteStatement.bindLong(8, coinInfo.isFavorite ? 1L : 0L);
                return;
        }
    }
}
