/*
 * Room shared statement that chooses its SQL from an integer type. Types 0 and 2 give the wallets
 * asset_id update, 1 the wallets insert, 3 a ton_wallets sync-time update, and any other value the
 * wallet delete.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletUpdateStatement2 extends SharedSQLiteStatement {
    // Selects which statement createQuery returns
    public final int type;

    public WalletUpdateStatement2(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
        // WalletDao2 uses type 0, so placeholder 1 is the new asset_id and 2 the wallet_id. OR
        // REPLACE clears a row that would clash with the new value.
        switch ( this.type ) {
            case 0: {
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            }
            case 1: {
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            }
            case 2: {
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            }
            case 3: {
                // Placeholder 1 is the sync time and 2 is the credential id, matching every
                // ton_wallets row with that credential.
                return "UPDATE ton_wallets SET last_sync_time = ? WHERE id_credential = ? ";
            }
            default: {
                return "DELETE FROM wallets WHERE wallet_id = ?";
            }
        }
    }
}
