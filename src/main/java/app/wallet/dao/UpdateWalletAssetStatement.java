/*
 * Shared Room statement that sets a wallet's asset_id, binding the new asset first and the
 * wallet_id second. OR REPLACE removes any row that would clash on a unique constraint instead of
 * failing.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateWalletAssetStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
    }

    public UpdateWalletAssetStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
