/*
 * Updates a doge_wallets row from a DbDogeWalletEntity, matching the row by its id_credential and
 * address_type pair.
 */
package dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;
import app.doge.entity.DbDogeWalletEntity;
import io.noone.androidwallet.data.database.AppDatabase_Impl;
import androidx.room.EntityDeletionOrUpdateAdapter;

public final class DogeWalletUpdater extends EntityDeletionOrUpdateAdapter<DbDogeWalletEntity> {
  public final DogeWalletDaoImpl dao;

  public DogeWalletUpdater(DogeWalletDaoImpl dogeWalletDaoImpl, AppDatabase_Impl database) {
    super(database);
    this.dao = dogeWalletDaoImpl;
  }

  @Override
  public final String createQuery() {
    // UPDATE OR ABORT makes a constraint conflict abort the statement. The WHERE pair uses the
    // entity's own key, so the key columns are rewritten with the values they already held.
    return "UPDATE OR ABORT `doge_wallets` SET `id_credential` = ?,`address_type` = ?,`decimals` = ?,`name` = ?,`short_name` = ?,`alias` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`last_sync_time` = ?,`in_index` = ?,`out_index` = ?,`description` = ?,`wallet_id` = ?,`asset_id` = ? WHERE `id_credential` = ? AND `address_type` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, DbDogeWalletEntity value) {
    // Parameters 1 to 15 follow the SET list in order, and 16 to 17 fill the WHERE clause. For an
    // entity with credentialId 7, positions 1 and 16 both bind 7.
    stmt.bindLong(1, value.credentialId);
    stmt.bindString(2, value.addressType);
    stmt.bindLong(3, value.decimals);
    stmt.bindString(4, value.name);
    stmt.bindString(5, value.shortName);
    stmt.bindString(6, value.alias);
    // Block height and balance are bound through the DAO's converters rather than as plain
    // numbers.
    BigIntegerBinder.bindBigInteger(dao.converters, value.blockHeight, stmt, 7);
    BigIntegerBinder.bindBigInteger(dao.converters, value.balance, stmt, 8);
    stmt.bindLong(9, value.sorting);
    stmt.bindLong(10, value.lastSyncTime);
    stmt.bindLong(11, value.inIndex);
    stmt.bindLong(12, value.outIndex);
    stmt.bindString(13, value.description);
    stmt.bindString(14, value.walletId);
    stmt.bindString(15, value.assetId);
    stmt.bindLong(16, value.credentialId);
    stmt.bindString(17, value.addressType);
  }
}
