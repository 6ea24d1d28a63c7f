/*
 * Room update adapter for solana_tokens. createQuery gives an UPDATE OR ABORT that rewrites eight
 * columns. bind copies one TransactionDto into the nine parameters, turning balance into text
 * through the owning DAO's converters.
 */
package solana;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.noone.androidwallet.data.database.AppDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class SolanaTokenUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public final SolanaTokenDao dao;

  public SolanaTokenUpdateAdapter(SolanaTokenDao dao, final AppDatabase_Impl db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `solana_tokens` SET `id_credential` = ?,`sorting` = ?,`balance` = ?,`last_sync_time` = ?,`token_wallet_id` = ?,`wallet_id` = ?,`contract_address` = ?,`solana_tokens_asset_id` = ? WHERE `contract_address` = ?";
  }

  
  /**
   * Parameter 9 is the WHERE value. Binding contractAddress at both 7 and 9 leaves the address
   * unchanged and matches every row that has it. The ABORT conflict mode cancels the statement's
   * changes if an update breaks a constraint.
   */
  @Override public void bind(SupportSQLiteStatement stmt, Object o) {
    final TransactionDto value = (TransactionDto) o;
    stmt.bindLong(1, value.idCredential);
    stmt.bindLong(2, value.sorting);
    final String _tmp;
    _tmp = this.dao.converters.fromBigInteger(value.balance);
    stmt.bindString(3, _tmp);
    stmt.bindLong(4, value.lastSyncTime);
    stmt.bindString(5, value.tokenWalletId);
    stmt.bindString(6, value.walletId);
    stmt.bindString(7, value.contractAddress);
    stmt.bindString(8, value.tokenAssetId);
    stmt.bindString(9, value.contractAddress);
  }
}
