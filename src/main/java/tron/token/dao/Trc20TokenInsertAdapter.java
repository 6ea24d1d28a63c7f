/*
 * Tells Room how to write a WalletAsset into trc20_tokens with INSERT OR REPLACE, mapping its
 * fields onto the nine columns in order. Trc20TokenDao.saveWallets drives it for whole lists.
 */
package tron.token.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import converters.BigIntegerConverter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class Trc20TokenInsertAdapter extends EntityInsertionAdapter {
    public final Trc20TokenDao dao;

    public Trc20TokenInsertAdapter(Trc20TokenDao dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `trc20_tokens` (`id_credential`,`alias`,`sorting`,`balance`,`last_sync_time`,`token_wallet_id`,`wallet_id`,`contract_address`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Fields map by position, not by name: id fills id_credential, precision fills sorting,
        // lastUpdated fills last_sync_time, label fills token_wallet_id and parentWalletId fills
        // wallet_id.
        WalletAsset tron20Token = (WalletAsset) obj;
        long j = tron20Token.id;
        supportSQLiteStatement.bindLong(1, j);
        supportSQLiteStatement.bindString(2, tron20Token.alias);
        supportSQLiteStatement.bindLong(3, tron20Token.precision);
        // getClass() only makes a null converters field fail here; the conversion itself is a
        // static call that stores the balance as a string.
        this.dao.converters.getClass();
        supportSQLiteStatement.bindString(4, BigIntegerConverter.bigIntegerToString(tron20Token.balance));
        supportSQLiteStatement.bindLong(5, tron20Token.lastUpdated);
        supportSQLiteStatement.bindString(6, tron20Token.label);
        supportSQLiteStatement.bindString(7, tron20Token.parentWalletId);
        supportSQLiteStatement.bindString(8, tron20Token.contractAddress);
        supportSQLiteStatement.bindString(9, tron20Token.assetId);
    }
}
