/*
 * Room shared statement whose SQL is picked by an integer type. Types 0 and 1 give the same INSERT
 * OR REPLACE into wallets, and any other value gives an asset_id update by wallet_id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletInsertStatement2 extends SharedSQLiteStatement {
    // Selects which statement createQuery returns
    public final int type;

    public WalletInsertStatement2(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
        // WalletDao2 uses type 0 and binds wallet_id, credential_id and asset_id in that order.
        switch ( this.type ) {
            case 0: {
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            }
            case 1: {
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            }
            default: {
                return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            }
        }
    }
}
