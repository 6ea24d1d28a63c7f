/*
 * Room update adapter that writes a WalletAddress into an evm_wallets row matched by wallet_id and
 * chain_id. createQuery supplies a 15-placeholder UPDATE OR ABORT statement. bind fills the 13 SET
 * columns from the object's getters, then repeats two of those values for the WHERE clause.
 * Balance and block height go through the owning WalletDao's converter via BigIntegerBinder.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.wallet.model.WalletAddress;
import binding.BigIntegerBinder;

public final class EvmWalletUpdateAdapter extends EntityDeletionOrUpdateAdapter<WalletAddress> {
    public final WalletDao this$0;

    public EvmWalletUpdateAdapter(WalletDao walletDao, AppDatabase_Impl appDatabaseImpl) {
        super(appDatabaseImpl);
        this.this$0 = walletDao;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR ABORT, a constraint violation makes this statement fail and undoes its change,
        // rather than replacing or ignoring the row.
        return "UPDATE OR ABORT `evm_wallets` SET `evm_wallets_id_credential` = ?,`address` = ?,`balance` = ?,`decimals` = ?,`block_height` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`sorting` = ?,`last_sync_time` = ?,`wallet_id` = ?,`evm_wallets_asset_id` = ?,`chain_id` = ? WHERE `wallet_id` = ? AND `chain_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, WalletAddress walletAddress) {
        // Positions 1 to 13 follow the SET column order in createQuery, so the column each value
        // lands in is set purely by its position.
        supportSQLiteStatement.bindLong(1, walletAddress.getIndex());
        supportSQLiteStatement.bindString(2, walletAddress.getAddress());
        WalletDao walletDao = this.this$0;
        BigIntegerBinder.bindBigInteger(walletDao.converter, walletAddress.getBalance(), supportSQLiteStatement, 3);
        supportSQLiteStatement.bindLong(4, walletAddress.getDecimals());
        BigIntegerBinder.bindBigInteger(walletDao.converter, walletAddress.getBlockHeight(), supportSQLiteStatement, 5);
        supportSQLiteStatement.bindString(6, walletAddress.getName());
        supportSQLiteStatement.bindString(7, walletAddress.getShortName());
        supportSQLiteStatement.bindString(8, walletAddress.getAlias());
        supportSQLiteStatement.bindLong(9, walletAddress.getStatus());
        supportSQLiteStatement.bindLong(10, walletAddress.getCreatedAt());
        String walletId = walletAddress.getWalletId();
        supportSQLiteStatement.bindString(11, walletId);
        supportSQLiteStatement.bindString(12, walletAddress.getAssetId());
        // The value from getUpdatedAt is bound both as the new chain_id at 13 and as the chain_id
        // match at 15. The row is therefore found by the same value it is written with.
        long chainId = walletAddress.getUpdatedAt();
        supportSQLiteStatement.bindLong(13, chainId);
        // Placeholders 14 and 15 repeat the values bound at 11 and 13, for the WHERE clause.
        supportSQLiteStatement.bindString(14, walletId);
        supportSQLiteStatement.bindLong(15, chainId);
    }
}
