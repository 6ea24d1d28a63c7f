/*
 * Gives Room a shared statement whose SQL depends on variant: 0 stamps last_sync_time on
 * ton_tokens rows matching id_credential and contract_address, 1 empties the assets table, and any
 * other value sets backup_google_status_file_name on every credentials row.
 */
package wallet.assets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenSyncStatements extends SharedSQLiteStatement {
    public final int variant;

    public TokenSyncStatements(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE ton_tokens SET last_sync_time = ? WHERE id_credential = ? AND contract_address = ?";
            case 1:
                return "DELETE FROM assets";
            default:
                return "UPDATE credentials SET backup_google_status_file_name = ?";
        }
    }
}
