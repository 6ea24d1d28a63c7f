/*
 * Room update adapter that rewrites the ton_wallets row matched by wallet_id with an
 * AssetBalance's values. bind fills the same seven SET values as the insert path, plus the WHERE
 * key.
 */
package app.wallet.model4;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class TonWalletUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public final WalletDaoImpl database;

  public TonWalletUpdateAdapter(WalletDaoImpl database, AppDatabase_Impl appDatabase_Impl) {
    super(appDatabase_Impl);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    // OR REPLACE makes SQLite delete any other row that the updated values would collide with on a
    // unique key, instead of failing.
    return "UPDATE OR REPLACE `ton_wallets` SET `id_credential` = ?,`block_height` = ?,`balance` = ?,`sorting` = ?,`ton_wallets_asset_id` = ?,`last_sync_time` = ?,`wallet_id` = ? WHERE `wallet_id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
    AssetBalance assetBalance = (AssetBalance) object;
    // SET placeholders 1 to 7 follow the query's column order: position goes to id_credential,
    // precision to sorting and updatedAt to last_sync_time.
    supportSQLiteStatement.bindLong(1, assetBalance.getPosition());
    WalletDaoImpl walletDaoImpl = database;
    BigIntegerBinder.bind(walletDaoImpl.converters, assetBalance.getBlockHeight(), supportSQLiteStatement, 2);
    BigInteger balance = assetBalance.getBalance();
    BigIntegerBinder.bind(walletDaoImpl.converters, balance, supportSQLiteStatement, 3);
    supportSQLiteStatement.bindLong(4, assetBalance.getPrecision());
    supportSQLiteStatement.bindString(5, assetBalance.getAssetId());
    supportSQLiteStatement.bindLong(6, assetBalance.getUpdatedAt());
    // label fills both wallet_id in SET (7) and the WHERE key (8). The row is found by its current
    // label, and that key is written back unchanged.
    String label = assetBalance.getLabel();
    supportSQLiteStatement.bindString(7, label);
    supportSQLiteStatement.bindString(8, label);
  }
}
