/*
 * Writes AdaTransaction rows into the ada_transactions table for Room. createQuery supplies a
 * twelve-placeholder INSERT OR REPLACE statement, and bind fills those placeholders from one
 * entity, so a row whose key already exists is deleted and replaced rather than rejected.
 */
package app.wallet.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.AdaTransaction;
import converters.BigIntegerConverter;
import io.noone.androidwallet.data.database.AppDatabase_Impl;

public final class AdaTransactionInsertAdapter extends EntityInsertionAdapter {
  public final AdaTransactionDaoImpl dao;

  public AdaTransactionInsertAdapter(AdaTransactionDaoImpl adaTransactionDaoImpl,
      AppDatabase_Impl database) {
    super(database);
    this.dao = adaTransactionDaoImpl;
  }

  @Override
  public final String createQuery() {
    return "INSERT OR REPLACE INTO `ada_transactions` (`transaction_hash`,`id_credential`,`address_type`,`value`,`date`,`address_from`,`address_to`,`fee`,`confirmations`,`type`,`stake_pool_id`,`wallet_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object entity) {
    // Positions 1 to 12 follow the column list in createQuery one for one, and binding is by
    // position, not by name, so changing either side means changing the other.
    final AdaTransaction info = (AdaTransaction) entity;
    statement.bindString(1, info.getTransactionHash());
    statement.bindLong(2, (long) info.getType());
    statement.bindString(3, info.getAddressType());
    // The three amounts at positions 4, 8 and 9 are stored as text produced by BigIntegerConverter
    // rather than as SQLite integers.
    statement.bindString(4, BigIntegerConverter.toText(info.getValue()));
    statement.bindLong(5, info.getTimestamp());
    statement.bindString(6, info.getAddressFrom());
    statement.bindString(7, info.getAddressTo());
    statement.bindString(8, BigIntegerConverter.toText(info.getFee()));
    statement.bindString(9, BigIntegerConverter.toText(info.getConfirmations()));
    statement.bindLong(10, (long) info.getIndex());
    statement.bindString(11, info.getStakePoolId());
    statement.bindString(12, info.getWalletId());
  }
}
