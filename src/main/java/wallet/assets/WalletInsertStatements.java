/*
 * Gives Room a shared statement whose SQL depends on variant: 0 inserts or replaces a wallets row
 * with placeholders in wallet_id, credential_id, asset_id order, 1 sets backup_status on every
 * credentials row, and any other value updates doge_wallets.last_sync_time by credential and
 * address type.
 */
package wallet.assets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletInsertStatements extends SharedSQLiteStatement {
    public final int variant;

    public WalletInsertStatements(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            case 1:
                return "UPDATE credentials SET backup_status = ?";
            default:
                return "UPDATE doge_wallets SET last_sync_time = ? WHERE id_credential = ? AND address_type = ?";
        }
    }
}
