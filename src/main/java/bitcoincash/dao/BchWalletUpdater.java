/*
 * Room update adapter for bch_wallets. createQuery gives an UPDATE that rewrites all 14 columns of
 * the row matched by id_credential and address_type. bind copies one BchWalletRecord into the 16
 * placeholders, 14 for SET and 2 for WHERE. With OR ABORT, a constraint violation undoes this
 * statement's changes and raises an error.
 */
package bitcoincash.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.math.BchWalletRecord;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import binding.BigIntegerBinder;

public final class BchWalletUpdater extends EntityDeletionOrUpdateAdapter {
    public final WalletDaoImpl database;

    public BchWalletUpdater(WalletDaoImpl walletDao, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.database = walletDao;
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `bch_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`wallet_id` = ?,`asset_id` = ? WHERE `id_credential` = ? AND `address_type` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        BchWalletRecord bchWalletRecord = (BchWalletRecord) obj;
        supportSQLiteStatement.bindLong(1, (long) bchWalletRecord.credentialId);
        // Kept in a local because it is bound twice, at placeholder 2 in the SET list and at
        // placeholder 16 in the WHERE clause.
        String str = bchWalletRecord.addressType;
        supportSQLiteStatement.bindString(2, str);
        supportSQLiteStatement.bindLong(3, (long) bchWalletRecord.decimals);
        // Android's bindString rejects null, so name, shortName, alias, walletId and assetId must
        // be non-null here.
        supportSQLiteStatement.bindString(4, bchWalletRecord.name);
        supportSQLiteStatement.bindString(5, bchWalletRecord.shortName);
        supportSQLiteStatement.bindString(6, bchWalletRecord.alias);
        // The two BigInteger fields go through the DAO's converters object, at placeholders 7 and
        // 8, instead of being bound directly.
        BigIntegerBinder.bind(this.database.converters, bchWalletRecord.blockHeight, supportSQLiteStatement, 7);
        BigIntegerBinder.bind(this.database.converters, bchWalletRecord.balance, supportSQLiteStatement, 8);
        supportSQLiteStatement.bindLong(9, (long) bchWalletRecord.sorting);
        supportSQLiteStatement.bindLong(10, bchWalletRecord.lastSyncTime);
        supportSQLiteStatement.bindLong(11, (long) bchWalletRecord.inIndex);
        supportSQLiteStatement.bindLong(12, (long) bchWalletRecord.outIndex);
        supportSQLiteStatement.bindString(13, bchWalletRecord.walletId);
        supportSQLiteStatement.bindString(14, bchWalletRecord.assetId);
        // WHERE clause: the primary key of the row being updated.
        supportSQLiteStatement.bindLong(15, (long) bchWalletRecord.credentialId);
        supportSQLiteStatement.bindString(16, str);
    }
}
