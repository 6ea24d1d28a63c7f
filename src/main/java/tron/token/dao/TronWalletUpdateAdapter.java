/*
 * Room update adapter that rewrites every column of the tron_wallets row whose wallet_id equals
 * the wallet's own. It uses UPDATE OR ABORT, so a constraint violation aborts the statement. bind
 * fills the thirteen SET placeholders in column order and then the WHERE placeholder.
 */
package tron.token.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class TronWalletUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final TronWalletDaoImpl dao;

    public TronWalletUpdateAdapter(TronWalletDaoImpl tronWalletDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = tronWalletDaoImpl;
    }

    @Override
    public final String createQuery() {
        // If no row has this wallet_id, the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `tron_wallets` SET `id_credential` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`tron_wallets_asset_id` = ?,`last_sync_time` = ?,`wallet_id` = ?,`energy_total` = ?,`energy_available` = ?,`net_total` = ?,`net_available` = ?,`frozen_for_energy` = ?,`frozen_for_net` = ? WHERE `wallet_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        TronWallet tronWallet = (TronWallet) o;
        supportSQLiteStatement.bindLong(1, tronWallet.index);
        // Same conversions as the insert adapter, so a value written by either adapter reads back
        // the same way.
        BigIntegerBinder.bind(this.dao.bigIntegerConverter, tronWallet.blockHeight, supportSQLiteStatement, 2);
        BigIntegerBinder.bind(this.dao.bigIntegerConverter, tronWallet.balance, supportSQLiteStatement, 3);
        supportSQLiteStatement.bindLong(4, tronWallet.sorting);
        supportSQLiteStatement.bindString(5, tronWallet.assetId);
        supportSQLiteStatement.bindLong(6, tronWallet.timestamp);
        // Read once because it is bound twice: at 7 as the new wallet_id and at 14 as the WHERE
        // key, so the matched row keeps its wallet id.
        String walletId = tronWallet.walletId;
        supportSQLiteStatement.bindString(7, walletId);
        supportSQLiteStatement.bindString(8, BigIntegerConverter.toDatabase(tronWallet.energyTotal));
        supportSQLiteStatement.bindString(9, BigIntegerConverter.toDatabase(tronWallet.energyAvailable));
        supportSQLiteStatement.bindString(10, BigIntegerConverter.toDatabase(tronWallet.netTotal));
        supportSQLiteStatement.bindString(11, BigIntegerConverter.toDatabase(tronWallet.netAvailable));
        supportSQLiteStatement.bindString(12, BigIntegerConverter.toDatabase(tronWallet.frozenForEnergy));
        supportSQLiteStatement.bindString(13, BigIntegerConverter.toDatabase(tronWallet.frozenForNet));
        supportSQLiteStatement.bindString(14, walletId);
    }
}
