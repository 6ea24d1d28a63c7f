package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;
import app.wallet.model.WalletAddress;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

/**
 * Writes a WalletAddress into evm_wallets. OR REPLACE overwrites any row with a clashing key
 * instead of failing.
 */
public final class EvmWalletInsertAdapter extends EntityInsertionAdapter<WalletAddress> {
    public final WalletDao owner;
    public EvmWalletInsertAdapter(WalletDao owner,
            AppDatabase_Impl database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `evm_wallets` (`evm_wallets_id_credential`,`address`,`balance`,`decimals`,`block_height`,`name`,`short_name`,`alias`,`sorting`,`last_sync_time`,`wallet_id`,`evm_wallets_asset_id`,`chain_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, WalletAddress value) {
        // Positions follow the column list in createQuery: index goes to
        // evm_wallets_id_credential, status to sorting, createdAt to last_sync_time and updatedAt
        // to chain_id.
        statement.bindLong(1, value.index);
        statement.bindString(2, value.address);
        // balance and blockHeight go through the shared converter, which stores them as text, the
        // same way the DAO reads them back.
        BigIntegerBinder.bind(owner.converter, value.balance, statement, 3);
        statement.bindLong(4, value.decimals);
        BigIntegerBinder.bind(owner.converter, value.blockHeight, statement, 5);
        statement.bindString(6, value.name);
        statement.bindString(7, value.shortName);
        statement.bindString(8, value.alias);
        statement.bindLong(9, value.status);
        statement.bindLong(10, value.createdAt);
        statement.bindString(11, value.walletId);
        statement.bindString(12, value.assetId);
        statement.bindLong(13, value.updatedAt);
    }
}
