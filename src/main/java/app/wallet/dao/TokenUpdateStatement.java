/*
 * Provides the SQL text for one of a few shared Room update statements, picked by variant.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TokenUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

    public TokenUpdateStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Variant 0 sets last_sync_time for one id_credential and asset pair, bound in that order
        // after the time. Variant 1 and any other value share the wallets update, where UPDATE OR
        // REPLACE deletes a row that would collide on a unique column instead of failing.
        switch (this.variant) {
            case 0:
                return "UPDATE cardano_tokens SET last_sync_time = ? WHERE id_credential = ? AND asset = ?";
            case 1:
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            default:
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
        }
    }
}
