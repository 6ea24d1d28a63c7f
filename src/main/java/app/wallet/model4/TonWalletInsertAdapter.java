/*
 * Room insertion adapter that writes an AssetBalance as one ton_wallets row. INSERT OR REPLACE
 * deletes any row that conflicts on a unique key before inserting. bind fills the seven
 * placeholders in the column order of createQuery, with BigInteger values converted through the
 * DAO's converters.
 */
package app.wallet.model4;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import java.math.BigInteger;

public final class TonWalletInsertAdapter extends EntityInsertionAdapter {
  public final WalletDaoImpl database;

  public TonWalletInsertAdapter(WalletDaoImpl database, AppDatabase_Impl appDatabase_Impl) {
    super(appDatabase_Impl);
    this.database = database;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ton_wallets` (`id_credential`,`block_height`,`balance`,`sorting`,`ton_wallets_asset_id`,`last_sync_time`,`wallet_id`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object object) {
    AssetBalance assetBalance = (AssetBalance) object;
    // The mapping is by position: position goes to id_credential, precision to sorting, updatedAt
    // to last_sync_time and label to wallet_id. Any reordering of the query's columns must be
    // repeated here.
    supportSQLiteStatement.bindLong(1, assetBalance.getPosition());
    WalletDaoImpl walletDaoImpl = database;
    BigIntegerBinder.bind(walletDaoImpl.converters, assetBalance.getBlockHeight(), supportSQLiteStatement, 2);
    BigInteger balance = assetBalance.getBalance();
    BigIntegerBinder.bind(walletDaoImpl.converters, balance, supportSQLiteStatement, 3);
    supportSQLiteStatement.bindLong(4, assetBalance.getPrecision());
    supportSQLiteStatement.bindString(5, assetBalance.getAssetId());
    supportSQLiteStatement.bindLong(6, assetBalance.getUpdatedAt());
    supportSQLiteStatement.bindString(7, assetBalance.getLabel());
  }
}
