/*
 * Room insertion adapter for solana_token_transactions. createQuery supplies an INSERT OR REPLACE
 * over thirteen columns. bind copies one SolanaTokenTransaction into those parameters in the same
 * order.
 */
package solana;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

public final class TransactionInsertAdapter extends EntityInsertionAdapter {
  public final SolanaTransactionDao dao;

  public TransactionInsertAdapter(SolanaTransactionDao dao, final AppDatabase_Impl db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // With OR REPLACE, a new row that conflicts with an existing one on a uniqueness constraint
    // replaces it instead of failing the insert.
    return "INSERT OR REPLACE INTO `solana_token_transactions` (`id_credential`,`contract_address`,`value`,`date`,`address_from`,`address_to`,`transaction_hash`,`fee`,`confirmations`,`tx_type`,`wallet_id`,`token_asset_id`,`wallet_asset_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  
  @Override public void bind(SupportSQLiteStatement stmt, Object o) {
    final SolanaTokenTransaction value = (SolanaTokenTransaction) o;
    stmt.bindLong(1, value.idCredential);
    stmt.bindString(2, value.contractAddress);
    final String _tmp;
    // value, fee and confirmations are BigIntegers. They are stored as text through the DAO's
    // converters, and TransactionsCallable reads them back the same way.
    _tmp = this.dao.converters.fromBigInteger(value.value);
    stmt.bindString(3, _tmp);
    stmt.bindLong(4, value.date);
    stmt.bindString(5, value.addressFrom);
    stmt.bindString(6, value.addressTo);
    stmt.bindString(7, value.transactionHash);
    final String _tmp_1;
    _tmp_1 = this.dao.converters.fromBigInteger(value.fee);
    stmt.bindString(8, _tmp_1);
    final String _tmp_2;
    _tmp_2 = this.dao.converters.fromBigInteger(value.confirmations);
    stmt.bindString(9, _tmp_2);
    stmt.bindLong(10, value.txType);
    stmt.bindString(11, value.walletId);
    stmt.bindString(12, value.tokenAssetId);
    stmt.bindString(13, value.walletAssetId);
  }
}
