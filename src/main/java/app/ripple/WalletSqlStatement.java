/*
 * Room shared statement whose SQL depends on the variant given at construction; each instance
 * compiles and reuses only the query it returns.
 */
package app.ripple;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


/* Shared statement whose query is selected by variant. */
public final class WalletSqlStatement extends SharedSQLiteStatement {
    public final int variant;

    public WalletSqlStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Any value other than 0 or 1 falls through to the wallets UPDATE OR REPLACE.
        switch (this.variant) {
            case 0:
                return "DELETE FROM ripple_transactions WHERE tx_type == ?";
            case 1:
                return "UPDATE xdc_wallets SET sorting = ?";
            default:
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
        }
    }
}
