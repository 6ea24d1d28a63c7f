/*
 * Gives Room's EntityInsertionAdapter the INSERT OR REPLACE statement for evm_wallets and binds
 * one WalletAddress into its 13 placeholders. Room prepares the statement from createQuery and
 * calls bind once for each inserted entity. The owning WalletDao supplies the converter used for
 * the BigInteger columns.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;
import app.wallet.model.WalletAddress;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class EvmWalletInsertAdapter extends EntityInsertionAdapter<WalletAddress> {
    public final WalletDao owner;
    public EvmWalletInsertAdapter(WalletDao owner,
            AppDatabase_Impl database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key replaces the existing
        // row instead of failing the insert.
        return "INSERT OR REPLACE INTO `evm_wallets` (`evm_wallets_id_credential`,`address`,`balance`,`decimals`,`block_height`,`name`,`short_name`,`alias`,`sorting`,`last_sync_time`,`wallet_id`,`evm_wallets_asset_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WalletAddress value) {
        // Slot numbers follow the column list above, not the getter names: getIndex fills
        // evm_wallets_id_credential, getStatus fills sorting, getCreatedAt fills last_sync_time
        // and getUpdatedAt fills chain_id.
        statement.bindLong(1, value.getIndex());
        statement.bindString(2, value.getAddress());
        BigIntegerBinder.bind(owner.converter, value.getBalance(), statement, 3);
        statement.bindLong(4, value.getDecimals());
        BigIntegerBinder.bind(owner.converter, value.getBlockHeight(), statement, 5);
        statement.bindString(6, value.getName());
        statement.bindString(7, value.getShortName());
        statement.bindString(8, value.getAlias());
        statement.bindLong(9, value.getStatus());
        statement.bindLong(10, value.getCreatedAt());
        statement.bindString(11, value.getWalletId());
        statement.bindString(12, value.getAssetId());
        statement.bindLong(13, value.getUpdatedAt());
    }
}
