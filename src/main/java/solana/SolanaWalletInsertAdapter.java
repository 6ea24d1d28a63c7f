/*
 * Supplies Room with the INSERT OR REPLACE statement for solana_wallets, and maps a SolanaWallet
 * onto its seven placeholders. The DAO's insertWallet uses it, and it reads the DAO's shared
 * converters to bind the BigInteger fields.
 */
package solana;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class SolanaWalletInsertAdapter extends EntityInsertionAdapter<SolanaWallet> {
  public final SolanaWalletDaoImpl dao;

  public SolanaWalletInsertAdapter(SolanaWalletDaoImpl dao, AppDatabase_Impl database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `solana_wallets` (`id_credential`,`block_height`,`balance`,`sorting`,`solana_wallets_asset_id`,`last_sync_time`,`wallet_id`) VALUES (?,?,?,?,?,?,?)";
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
  }
}
