/*
 * Room update adapter for cardano_tokens. createQuery gives an UPDATE OR ABORT of all fourteen
 * columns, keyed by id_credential and asset, and bind fills its sixteen placeholders from one
 * CardanoToken. The row is matched by the token's current index and asset.
 */
package app.wallet.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import binding.BigIntegerBinder;
import app.model.CardanoToken;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class CardanoTokenUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final WalletDaoImpl owner;

    public CardanoTokenUpdateAdapter(WalletDaoImpl walletDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.owner = walletDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `cardano_tokens` SET `id_credential` = ?,`asset` = ?,`address_type` = ?,`balance` = ?,`name` = ?,`short_name` = ?,`sorting` = ?,`alias` = ?,`last_sync_time` = ?,`decimals` = ?,`light_icon` = ?,`dark_icon` = ?,`asset_id` = ?,`wallet_id` = ? WHERE `id_credential` = ? AND `asset` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // The cast assumes Room only hands CardanoToken entities to this adapter. Any other type
        // throws ClassCastException.
        CardanoToken cardanoToken = (CardanoToken) obj;
        supportSQLiteStatement.bindLong(1, cardanoToken.getIndex());
        // The asset is kept in a local because it fills both SET slot 2 and WHERE slot 16.
        String asset = cardanoToken.getAsset();
        supportSQLiteStatement.bindString(2, asset);
        supportSQLiteStatement.bindString(3, cardanoToken.getAddressType());
        // BigIntegerBinder writes the balance into slot 4 using the owner's converter.
        BigIntegerBinder.bindBigInteger(this.owner.__bigIntegerConverter, cardanoToken.getBalance(), supportSQLiteStatement, 4);
        supportSQLiteStatement.bindString(5, cardanoToken.getName());
        supportSQLiteStatement.bindString(6, cardanoToken.getShortName());
        supportSQLiteStatement.bindLong(7, cardanoToken.getDecimals());
        supportSQLiteStatement.bindString(8, cardanoToken.getAlias());
        supportSQLiteStatement.bindLong(9, cardanoToken.getTimestamp());
        supportSQLiteStatement.bindLong(10, cardanoToken.getStatus());
        supportSQLiteStatement.bindString(11, cardanoToken.getLightIconUrl());
        supportSQLiteStatement.bindString(12, cardanoToken.getDarkIconUrl());
        supportSQLiteStatement.bindString(13, cardanoToken.getAssetId());
        supportSQLiteStatement.bindString(14, cardanoToken.getWalletId());
        // Slots 15 and 16 form the WHERE key. Binding the same index and asset used in slots 1 and
        // 2 means the key columns never change.
        supportSQLiteStatement.bindLong(15, cardanoToken.getIndex());
        supportSQLiteStatement.bindString(16, asset);
    }
}
