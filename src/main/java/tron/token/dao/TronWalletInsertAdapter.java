/*
 * Room insertion adapter that writes one TronWallet into tron_wallets with INSERT OR REPLACE, so a
 * row that conflicts on a unique or primary key is replaced instead of raising an error. bind
 * fills the thirteen placeholders in the same order as the column list in createQuery.
 */
package tron.token.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class TronWalletInsertAdapter extends EntityInsertionAdapter {
    public final TronWalletDaoImpl dao;

    public TronWalletInsertAdapter(TronWalletDaoImpl tronWalletDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.dao = tronWalletDaoImpl;
    }

    @Override
    public final String createQuery() {
        // The column order here fixes the bind positions below; a new column needs both a
        // placeholder and a bind call at the matching index.
        return "INSERT OR REPLACE INTO `tron_wallets` (`id_credential`,`block_height`,`balance`,`sorting`,`tron_wallets_asset_id`,`last_sync_time`,`wallet_id`,`energy_total`,`energy_available`,`net_total`,`net_available`,`frozen_for_energy`,`frozen_for_net`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object o) {
        TronWallet tronWallet = (TronWallet) o;
        supportSQLiteStatement.bindLong(1, tronWallet.index);
        // blockHeight and balance go through BigIntegerBinder with the DAO's converter. The six
        // resource fields below are converted with the static toDatabase and bound as strings.
        BigIntegerBinder.bind(this.dao.bigIntegerConverter, tronWallet.blockHeight, supportSQLiteStatement, 2);
        BigIntegerBinder.bind(this.dao.bigIntegerConverter, tronWallet.balance, supportSQLiteStatement, 3);
        supportSQLiteStatement.bindLong(4, tronWallet.sorting);
        supportSQLiteStatement.bindString(5, tronWallet.assetId);
        // The wallet's timestamp fills last_sync_time.
        supportSQLiteStatement.bindLong(6, tronWallet.timestamp);
        supportSQLiteStatement.bindString(7, tronWallet.walletId);
        supportSQLiteStatement.bindString(8, BigIntegerConverter.toDatabase(tronWallet.energyTotal));
        supportSQLiteStatement.bindString(9, BigIntegerConverter.toDatabase(tronWallet.energyAvailable));
        supportSQLiteStatement.bindString(10, BigIntegerConverter.toDatabase(tronWallet.netTotal));
        supportSQLiteStatement.bindString(11, BigIntegerConverter.toDatabase(tronWallet.netAvailable));
        supportSQLiteStatement.bindString(12, BigIntegerConverter.toDatabase(tronWallet.frozenForEnergy));
        supportSQLiteStatement.bindString(13, BigIntegerConverter.toDatabase(tronWallet.frozenForNet));
    }
}
