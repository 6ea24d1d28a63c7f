/*
 * Supplies the SQL and bindings that Room's update adapter uses to overwrite an xdc_wallets row
 * with an XdcWallet's fields, matched by credential id. WalletDaoImpl.updateXdcWallet calls
 * handle() on it inside a transaction.
 */
package wallet.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import entity.XdcWallet;


import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class XdcWalletUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final WalletDaoImpl dao;

    public XdcWalletUpdateAdapter(WalletDaoImpl walletDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = walletDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure abort this statement with an error; when no row has
        // the credential id, nothing changes.
        return "UPDATE OR ABORT `xdc_wallets` SET `id_credential` = ?,`address` = ?,`balance` = ?,`decimals` = ?,`block_height` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`sorting` = ?,`is_hidden` = ?,`last_sync_time` = ?,`wallet_id` = ?,`asset_id` = ? WHERE `id_credential` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        XdcWallet xdcWallet = (XdcWallet) obj;
        // Positions 1 to 13 set every column in the SET order, with balance and block height going
        // through BigIntegerBinder.
        statement.bindLong(1, xdcWallet.credentialId);
        statement.bindString(2, xdcWallet.address);
        WalletDaoImpl walletDaoImpl = this.dao;
        BigIntegerBinder.bind(walletDaoImpl.converter, xdcWallet.balance, statement, 3);
        statement.bindLong(4, xdcWallet.decimals);
        BigInteger blockHeight = xdcWallet.blockHeight;
        BigIntegerBinder.bind(walletDaoImpl.converter, blockHeight, statement, 5);
        statement.bindString(6, xdcWallet.name);
        statement.bindString(7, xdcWallet.shortName);
        statement.bindString(8, xdcWallet.alias);
        statement.bindLong(9, xdcWallet.sorting);
        statement.bindLong(10, (long) (xdcWallet.hidden ? 1 : 0));
        statement.bindLong(11, xdcWallet.lastSyncTime);
        statement.bindString(12, xdcWallet.walletId);
        statement.bindString(13, xdcWallet.assetId);
        // The 14th placeholder is the WHERE key, bound to the same credentialId as position 1, so
        // the key column keeps its value.
        statement.bindLong(14, xdcWallet.credentialId);
    }
}
