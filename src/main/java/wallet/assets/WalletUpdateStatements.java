/*
 * Gives Room a shared statement whose SQL depends on variant: 0 sets asset_id on the wallets row
 * with a given wallet_id, replacing any row it clashes with, 1 sets backup_google_status on every
 * credentials row, and any other value sets doge_wallets.out_index by credential and address type.
 */
package wallet.assets;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletUpdateStatements extends SharedSQLiteStatement {
    public final int variant;

    public WalletUpdateStatements(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            case 1:
                return "UPDATE credentials SET backup_google_status = ?";
            default:
                return "UPDATE doge_wallets SET out_index = ? WHERE id_credential = ? AND address_type = ?";
        }
    }
}
