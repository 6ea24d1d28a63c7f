/*
 * Supplies the SQL for one of three shared statements, chosen by queryType. 0 sets a token's
 * last_sync_time for a credential and contract address, 1 clears asset_appearance, and any other
 * value clears credentials.
 */
package solana;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SolanaTokenStatements extends SharedSQLiteStatement {
  // Selects which statement createSql returns.
  public final int queryType;

  public SolanaTokenStatements(final RoomDatabase db, int queryType) {
    super(db);
    this.queryType = queryType;
  }

  @Override
  public String createQuery() {
    switch (queryType) {
      case 0:
        return "UPDATE solana_tokens SET last_sync_time = ? WHERE id_credential = ? AND contract_address = ?";
      case 1:
        return "DELETE FROM asset_appearance";
      default:
        return "DELETE FROM credentials";
    }
  }
}
