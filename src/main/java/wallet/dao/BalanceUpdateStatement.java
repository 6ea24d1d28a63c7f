/*
 * Picks one of three update SQL strings by the variant given at construction, for Room's
 * shared-statement base to compile and reuse.
 */
package wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class BalanceUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

    public BalanceUpdateStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variant 0 falls through the break to the xdc_wallets balance update; 1 and every other
        // value return early.
        switch (this.variant) {
            case 0:
                break;
            case 1:
                return "UPDATE btc_wallets SET sorting = ? WHERE address_type = ?";
            default:
                return "UPDATE credentials SET is_biometric_enabled = ?";
        }
        return "UPDATE xdc_wallets SET balance = ? WHERE id_credential = ?";
    }
}
