/*
 * Shared Room statement whose SQL depends on kind. Kind 0 inserts a wallets row, or replaces a
 * conflicting one, binding wallet_id, credential_id and asset_id in that order. Any other value
 * sets last_sync_time on solana_wallets rows for one id_credential.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WalletInsertStatement extends SharedSQLiteStatement {
    public final int kind;

    public WalletInsertStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            default:
                return "UPDATE solana_wallets SET last_sync_time = ? WHERE id_credential = ? ";
        }
    }
}
