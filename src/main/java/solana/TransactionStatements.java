/*
 * Supplies the SQL for a shared statement chosen by queryType. 0 deletes the
 * solana_token_transactions rows of one tx_type. Any other value inserts or replaces a wallets row
 * from wallet, credential and asset ids.
 */
package solana;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class TransactionStatements extends SharedSQLiteStatement {
  // Selects which statement createSql returns.
  public final int queryType;

  public TransactionStatements(final RoomDatabase db, int queryType) {
    super(db);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0:
        return "DELETE FROM solana_token_transactions WHERE tx_type == ?";
      default:
        return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
    }
  }
}
