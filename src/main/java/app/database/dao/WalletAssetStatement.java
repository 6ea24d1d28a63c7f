/*
 * Shared Room statement whose SQL depends on kind. Kind 0 changes asset_id on the wallets row with
 * a given wallet_id, and OR REPLACE resolves any conflict by replacing. Any other value deletes
 * fiat_currencies rows for one id_credential.
 */
package app.database.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class WalletAssetStatement extends SharedSQLiteStatement {
    public final int kind;

    public WalletAssetStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            default:
                return "DELETE FROM fiat_currencies WHERE id_credential = ?";
        }
    }
}
