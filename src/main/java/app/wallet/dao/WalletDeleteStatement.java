/*
 * Supplies the SQL for Room's reusable statement according to variant. Variant 1 empties
 * detected_asset_balance, while 0 and every other value delete the wallets row whose wallet_id the
 * caller binds at index 1.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class WalletDeleteStatement extends SharedSQLiteStatement {

   public final int variant;

   public WalletDeleteStatement(RoomDatabase roomDatabase, int i) {
      super(roomDatabase);
      this.variant = i;
   }

   @Override
   public final String createQuery() {
      switch (variant) {
         case 0:
            return "DELETE FROM wallets WHERE wallet_id = ?";
         case 1:
            return "DELETE FROM detected_asset_balance";
         default:
            return "DELETE FROM wallets WHERE wallet_id = ?";
      }
   }
}
