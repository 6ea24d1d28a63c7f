/*
 * Shared Room statement whose SQL depends on kind. Kind 0 deletes the wallets row with a given
 * wallet_id. Any other value sets sorting on every solana_wallets row for one id_credential.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WalletDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public WalletDeleteStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM wallets WHERE wallet_id = ?";
            default:
                return "UPDATE solana_wallets SET sorting = ? WHERE id_credential = ? ";
        }
    }
}
