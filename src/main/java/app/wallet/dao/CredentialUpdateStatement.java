/*
 * Shared Room statement whose SQL is picked by kind: 0 deletes a wallets row by wallet_id, and any
 * other value updates credentials.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CredentialUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public CredentialUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM wallets WHERE wallet_id = ?";
            default:
                // There is no WHERE clause, so every row in credentials gets the same balance.
                return "UPDATE credentials SET balance = ?";
        }
    }
}
