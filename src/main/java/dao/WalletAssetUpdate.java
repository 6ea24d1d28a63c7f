/*
 * Reusable statement that sets asset_id on the wallets row matching a wallet_id, and OR REPLACE
 * replaces any conflicting rows.
 */
package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletAssetUpdate extends SharedSQLiteStatement {
  public WalletAssetUpdate(RoomDatabase database) {
      super(database);
  }

  @Override
  public final String createQuery() {
      return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
  }
}
