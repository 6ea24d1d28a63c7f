/*
 * Supplies Room with an UPDATE OR REPLACE for solana_wallets that rewrites every column of the row
 * whose wallet_id matches, and binds a SolanaWallet into it. The DAO's updateWallet uses it
 * through handle.
 */
package solana;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class SolanaWalletUpdateAdapter extends EntityDeletionOrUpdateAdapter<SolanaWallet> {
  public final SolanaWalletDaoImpl dao;

  public SolanaWalletUpdateAdapter(SolanaWalletDaoImpl dao, AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR REPLACE `solana_wallets` SET `id_credential` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`solana_wallets_asset_id` = ?,`last_sync_time` = ?,`wallet_id` = ? WHERE `wallet_id` = ?";
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void bind(SupportSQLiteStatement stmt, SolanaWallet entity) {
    stmt.bindLong(1, entity.credentialId);
    BigIntegerBinder.bind(dao.converters, entity.blockHeight, stmt, 2);
    BigIntegerBinder.bind(dao.converters, entity.balance, stmt, 3);
    stmt.bindLong(4, entity.sorting);
    stmt.bindString(5, entity.assetId);
    stmt.bindLong(6, entity.lastSyncTime);
    stmt.bindString(7, entity.walletId);
    stmt.bindString(8, entity.walletId);
  }
}
