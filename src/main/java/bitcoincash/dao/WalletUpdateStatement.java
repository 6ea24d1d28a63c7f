/*
 * Reusable Room statement that, depending on variant, sets a bch_wallets balance, a solana_tokens
 * balance, or a tron_wallets sorting value for one credential.
 */
package bitcoincash.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the update statements below this instance prepares.
    public final int variant;

    public WalletUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "UPDATE bch_wallets SET balance = ? WHERE id_credential = ?";
            case 1:
                return "UPDATE solana_tokens SET balance = ? WHERE id_credential = ? AND contract_address = ?";
            // Any variant other than 0 or 1 lands here, so an unexpected value selects the
            // tron_wallets update.
            default:
                return "UPDATE tron_wallets SET sorting = ? WHERE id_credential = ? ";
        }
    }
}
