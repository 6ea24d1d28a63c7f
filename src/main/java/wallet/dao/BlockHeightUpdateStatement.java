/*
 * Supplies update SQL chosen by variant for a reusable Room statement. Variant 0 sets xdc_wallets
 * block_height for one credential, which is the form BlockHeightUpdateTask binds against.
 */
package wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class BlockHeightUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

    public BlockHeightUpdateStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Only case 0 reaches the final return; every value other than 0 and 1 gets the
        // credentials update.
        switch (this.variant) {
            case 0:
                break;
            case 1:
                return "UPDATE btc_wallets SET last_sync_time = ? WHERE id_credential = ? AND address_type = ?";
            default:
                return "UPDATE credentials SET backup_status_reset_required = ?";
        }
        return "UPDATE xdc_wallets SET block_height = ? WHERE id_credential = ?";
    }
}
