/*
 * Tells Room how to update an existing trc20_tokens row from a WalletAsset, finding the row by
 * contract address. Trc20TokenDao.insertWallet uses it.
 */
package tron.token.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class Trc20TokenUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final Trc20TokenDao dao;

    public Trc20TokenUpdateAdapter(Trc20TokenDao dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error instead of
        // changing other rows.
        return "UPDATE OR ABORT `trc20_tokens` SET `id_credential` = ?,`alias` = ?,`sorting` = ?,`balance` = ?,`last_sync_time` = ?,`token_wallet_id` = ?,`wallet_id` = ?,`contract_address` = ?,`asset_id` = ? WHERE `contract_address` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Positions 1 to 9 use the same field-to-column mapping as the insert adapter: precision
        // fills sorting and label fills token_wallet_id.
        WalletAsset tron20Token = (WalletAsset) obj;
        long j = tron20Token.id;
        supportSQLiteStatement.bindLong(1, j);
        supportSQLiteStatement.bindString(2, tron20Token.alias);
        supportSQLiteStatement.bindLong(3, tron20Token.precision);
        this.dao.converters.getClass();
        supportSQLiteStatement.bindString(4, BigIntegerConverter.bigIntegerToString(tron20Token.balance));
        supportSQLiteStatement.bindLong(5, tron20Token.lastUpdated);
        supportSQLiteStatement.bindString(6, tron20Token.label);
        supportSQLiteStatement.bindString(7, tron20Token.parentWalletId);
        String str = tron20Token.contractAddress;
        supportSQLiteStatement.bindString(8, str);
        supportSQLiteStatement.bindString(9, tron20Token.assetId);
        // contractAddress is bound both as the new value (8) and as the WHERE key (10), so this
        // update never changes the key. A WalletAsset with no matching row changes nothing.
        supportSQLiteStatement.bindString(10, str);
    }
}
