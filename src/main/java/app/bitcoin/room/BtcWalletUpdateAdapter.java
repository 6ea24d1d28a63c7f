/*
 * Turns an AssetBalance into bound parameters for Room's UPDATE on btc_wallets, matching the row
 * by id_credential and address_type. Room compiles createQuery's text, then calls bind for each
 * entity passed to handle, as WalletDao2.updateEntity does. The BigInteger converter is read from
 * the owning DAO at bind time.
 */
package app.bitcoin.room;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.wallet.model5.AssetBalance;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class BtcWalletUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final WalletDao2 dao;

    public BtcWalletUpdateAdapter(WalletDao2 walletDao2, AppDatabase_Impl database_Impl) {
        super(database_Impl);
        this.dao = walletDao2;
    }

    /**
     * UPDATE OR ABORT makes a constraint conflict abort the statement rather than replace or
     * ignore. The fifteen SET placeholders come first, followed by the two key placeholders of the
     * WHERE clause.
     */
    public final String createQuery() {
        return "UPDATE OR ABORT `btc_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`block_height` = ?,`availableBalance` = ?,`unavailableBalance` = ?,`sorting` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = ?,`wallet_id` = ?,`asset_id` = ? WHERE `id_credential` = ? AND `address_type` = ?";
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        AssetBalance assetBalance = (AssetBalance) obj;
        supportSQLiteStatement.bindLong(1, (long) assetBalance.chainId);
        // addressType is held in a local because it fills both the SET value at index 2 and the
        // WHERE key at index 17. chainId is likewise bound twice, at 1 and 16, so the key columns
        // are rewritten with their own values.
        String str = assetBalance.addressType;
        supportSQLiteStatement.bindString(2, str);
        supportSQLiteStatement.bindLong(3, (long) assetBalance.decimals);
        supportSQLiteStatement.bindString(4, assetBalance.name);
        supportSQLiteStatement.bindString(5, assetBalance.shortName);
        BigIntegerConverter bigIntegerConverter = this.dao.converter;
        BigIntegerBinder.bind(bigIntegerConverter, assetBalance.blockHeight, supportSQLiteStatement, 6);
        BigIntegerBinder.bind(bigIntegerConverter, assetBalance.availableBalance, supportSQLiteStatement, 7);
        // Indexes 6 and 7 go through BigIntegerBinder with the DAO converter. This balance is
        // instead converted by the static method and bound directly as a string.
        supportSQLiteStatement.bindString(8, BigIntegerConverter.fromBigInteger(assetBalance.unavailableBalance));
        supportSQLiteStatement.bindLong(9, (long) assetBalance.requiredConfirmations);
        supportSQLiteStatement.bindLong(10, assetBalance.updatedAt);
        supportSQLiteStatement.bindLong(11, (long) assetBalance.sortOrder);
        supportSQLiteStatement.bindLong(12, (long) assetBalance.precision);
        supportSQLiteStatement.bindString(13, assetBalance.description);
        supportSQLiteStatement.bindString(14, assetBalance.walletId);
        supportSQLiteStatement.bindString(15, assetBalance.assetId);
        supportSQLiteStatement.bindLong(16, (long) assetBalance.chainId);
        supportSQLiteStatement.bindString(17, str);
    }
}
