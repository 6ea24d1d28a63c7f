/*
 * Shared Room statement whose SQL is picked by kind: 0 inserts or replaces a wallets row from
 * wallet_id, credential_id and asset_id, and any other value updates credentials.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InsertWalletStatement extends SharedSQLiteStatement {
    public final int kind;

    public InsertWalletStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            default:
                // There is no WHERE clause, so every credentials row gets the same filter value.
                return "UPDATE credentials SET kyc_level_filter = ?";
        }
    }
}
