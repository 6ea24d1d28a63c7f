/*
 * Supplies the SQL for Room's reusable statement according to variant. Variant 0 and any value
 * other than 1 insert a wallets row, replacing any existing row that conflicts on a unique key.
 * Variant 1 sets the fee and marks is_updated = 1 for the trc20 token transaction with the bound
 * hash.
 */
package app.wallet.dao;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
public final class WalletUpsertStatement extends SharedSQLiteStatement {

   public final int variant;

   public WalletUpsertStatement(RoomDatabase roomDatabase, int i) {
      super(roomDatabase);
      this.variant = i;
   }

   @Override
   public final String createQuery() {
      switch (variant) {
         case 0:
            return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
         case 1:
            // The caller binds fee at index 1 and transaction_hash at index 2.
            return "UPDATE trc20_token_transactions SET fee = ?, is_updated = 1 WHERE transaction_hash = ?";
         default:
            return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
      }
   }
}
