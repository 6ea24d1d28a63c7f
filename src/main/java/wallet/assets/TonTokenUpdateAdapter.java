/*
 * Room update adapter for ton_tokens rows: createQuery supplies a 13-placeholder UPDATE OR ABORT
 * statement and bind fills it from a TokenBalance, positions 1 to 12 as new column values and 13
 * as the contract_address the WHERE clause matches. On a constraint violation OR ABORT stops the
 * statement and backs out its changes.
 */
package wallet.assets;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class TonTokenUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final TonTokenDaoImpl dao;

    public TonTokenUpdateAdapter(final TonTokenDaoImpl dao,
            final AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `ton_tokens` SET `id_credential` = ?,`contract_address` = ?,`balance` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`sorting` = ?,`last_sync_time` = ?,`token_asset_id` = ?,`token_wallet_id` = ?,`parent_wallet_id` = ?,`token_contract_code` = ? WHERE `contract_address` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object value) {
        final TokenBalance entity = (TokenBalance) value;
        // id_credential is filled from getChainId(); the string bindings reject null, so each
        // string getter must return non-null.
        stmt.bindLong(1, entity.getChainId());
        final String contractAddress = entity.getContractAddress();
        stmt.bindString(2, contractAddress);
        // The balance column is filled through the converter.
        BigIntegerBinder.bind(dao.converter, entity.getBalance(), stmt, 3);
        stmt.bindLong(4, entity.getDecimals());
        stmt.bindString(5, entity.getName());
        stmt.bindString(6, entity.getShortName());
        stmt.bindLong(7, entity.getSortOrder());
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindString(9, entity.getAssetId());
        stmt.bindString(10, entity.getWalletAddress());
        stmt.bindString(11, entity.getParentWalletId());
        stmt.bindString(12, entity.getTokenContractCode());
        // Rebinds the address used at 2, so SET leaves contract_address unchanged; the WHERE has
        // no id_credential test, so every row with this address is updated.
        stmt.bindString(13, contractAddress);
    }
}
