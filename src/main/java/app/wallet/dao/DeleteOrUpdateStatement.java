/*
 * Supplies the SQL text for one of two reusable Room statements, chosen by the variant given at
 * construction.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOrUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

    public DeleteOrUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Variant 0 deletes cardano_tokens rows by asset. Any other value gives the solana_wallets
        // update, where bind index 1 is the balance and 2 the id_credential.
        switch (this.variant) {
            case 0:
                return "DELETE FROM cardano_tokens WHERE asset = ?";
            default:
                return "UPDATE solana_wallets SET balance = ? WHERE id_credential = ? ";
        }
    }
}
