/*
 * Supplies one Room update adapter for either the EVM ERC-20 token table (type 0) or the Ripple
 * wallets table (any other type). createQuery returns an UPDATE that rewrites every column and
 * matches rows through a WHERE clause. bind fills the SET placeholders first and then the WHERE
 * placeholders, reusing values taken from the same entity. The owning DAO supplies the BigInteger
 * converter and must be the class that matches the type.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.coinrate.BaseDao;

import app.ripple.AssetBalance;
import app.ripple.RippleWalletDaoImpl;

import app.wallet.model.WalletAsset;

import binding.BigIntegerBinder;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class TokenUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 = evm_erc20_tokens, otherwise ripple_wallets
    public final int type;
    /**
     * Kept so bind can cast it to the DAO class for the type and use its converter.
     */
    public final BaseDao owner;

    public TokenUpdateAdapter(BaseDao owner, AppDatabase_Impl database, int type) {
        super(database);
        this.type = type;
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        switch ( this.type ) {
            case 0: {
                // OR ABORT makes a constraint clash fail the statement and undo its changes. The
                // row to change is the one whose contract_address and chain_id equal placeholders
                // 16 and 17.
                return "UPDATE OR ABORT `evm_erc20_tokens` SET `id_credential` = ?,`contract_address` = ?,`balance` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`sorting` = ?,`alias` = ?,`last_sync_time` = ?,`light_icon` = ?,`dark_icon` = ?,`token_asset_id` = ?,`token_wallet_id` = ?,`chain_id` = ?,`wallet_id` = ? WHERE `contract_address` = ? AND `chain_id` = ?";
            }
            default: {
                // OR REPLACE lets a clashing row be deleted so the update can succeed. Rows are
                // matched by wallet_id alone.
                return "UPDATE OR REPLACE `ripple_wallets` SET `ripple_wallets_id_credential` = ?,`wallet_id` = ?,`sorting` = ?,`last_sync_time` = ?,`ripple_wallets_asset_id` = ?,`balance` = ? WHERE `wallet_id` = ?";
            }
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        switch ( this.type ) {
            case 0:
                WalletAsset wallet = (WalletAsset) entity;
                statement.bindLong(1, wallet.getId());
                // The key is read once because it fills both the contract_address SET value (2)
                // and the WHERE value (16).
                String nonExistAddress = wallet.getKey();
                statement.bindString(2, nonExistAddress);
                BigIntegerBinder.bindBigInteger(((WalletDao2) this.owner).converters, wallet.getBalance(), statement, 3);
                statement.bindLong(4, wallet.getDecimals());
                statement.bindString(5, wallet.getName());
                statement.bindString(6, wallet.getShortName());
                statement.bindLong(7, wallet.getSortOrder());
                statement.bindString(8, "");
                statement.bindLong(9, wallet.getUpdatedAt());
                statement.bindString(10, wallet.getLightIconUrl());
                statement.bindString(11, wallet.getDarkIconUrl());
                statement.bindString(12, wallet.getAssetId());
                statement.bindString(13, wallet.getIconKey());
                // The same long fills SET position 14 (the chain_id column) and WHERE position 17.
                // The row is therefore matched by the very values written into its key columns, so
                // the update never moves a row to a new key.
                long createAt = wallet.getCreatedAt();
                statement.bindLong(14, createAt);
                statement.bindString(15, wallet.getParentWalletId());
                statement.bindString(16, nonExistAddress);
                statement.bindLong(17, createAt);
                break;
            default: {
                AssetBalance balance = (AssetBalance) entity;

                statement.bindLong(1, balance.accountIndex);
                // The walletId is reused for the WHERE value at position 7, so rows are found by
                // the id they already carry.
                String walletId = balance.walletId;
                statement.bindString(2, walletId);
                statement.bindLong(3, balance.decimals);
                statement.bindLong(4, balance.updatedAt);
                statement.bindString(5, balance.assetId);
                BigIntegerBinder.bindBigInteger(((RippleWalletDaoImpl) this.owner).converter, balance.balance, statement, 6);
                statement.bindString(7, walletId);
            }
        }
    }
}
