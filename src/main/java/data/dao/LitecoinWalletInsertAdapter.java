/*
 * Writes whole DbLtcWalletEntity rows into litecoin_wallets for Room. EntityInsertionAdapter takes
 * the SQL from createQuery to prepare its statement, then calls bind for each entity before
 * executing it. INSERT OR REPLACE makes SQLite replace a row that conflicts on a unique constraint
 * instead of failing the insert.
 */
package data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.ltc.DbLtcWalletEntity;

import androidx.room.EntityInsertionAdapter;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import binding.BigIntegerBinder;

public final class LitecoinWalletInsertAdapter extends EntityInsertionAdapter {
    /**
     * The DAO is kept so bind can use its shared amountConverter.
     */
    public final LitecoinWalletDao dao;

    public LitecoinWalletInsertAdapter(final LitecoinWalletDao dao, final AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `litecoin_wallets` (`id_credential`,`address_type`,`decimals`,`name`,`short_name`,`alias`,`block_height`,`balance`,`sorting`,`last_sync_time`,`in_index`,`out_index`,`description`,`wallet_id`,`asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Object object) {
        DbLtcWalletEntity entity = (DbLtcWalletEntity)object;
        statement.bindLong(1, entity.credentialId);
        statement.bindString(2, entity.addressType);
        statement.bindLong(3, entity.decimals);
        statement.bindString(4, entity.name);
        statement.bindString(5, entity.shortName);
        statement.bindString(6, entity.alias);
        // blockHeight and balance go through BigIntegerBinder with the DAO's converter. The read
        // side gets these two columns as text and parses them back with BigIntegerConverter.
        BigIntegerBinder.bind(dao.amountConverter, entity.blockHeight, statement, 7);
        BigIntegerBinder.bind(dao.amountConverter, entity.balance, statement, 8);
        statement.bindLong(9, entity.sorting);
        statement.bindLong(10, entity.lastSyncTime);
        statement.bindLong(11, entity.inIndex);
        statement.bindLong(12, entity.outIndex);
        statement.bindString(13, entity.description);
        statement.bindString(14, entity.walletId);
        statement.bindString(15, entity.assetId);
    }
}
