/*
 * Room shared statement whose SQL text is chosen by an integer type, so one compiled statement per
 * instance can be acquired, reused and released. Types 0 and 1 give the same wallet delete, type 2
 * updates a ton_wallets balance, and any other value gives the wallets insert.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletDeleteStatement2 extends SharedSQLiteStatement {
    // Selects which statement createQuery returns
    public final int type;

    public WalletDeleteStatement2(RoomDatabase database, int type) {
        super(database);
        this.type = type;
    }

    @Override
    public String createQuery() {
        // createQuery is called when Room compiles the statement, so type must be final and set in
        // the constructor. WalletDao2 builds this class with type 0.
        switch ( this.type ) {
            case 0: {
                return "DELETE FROM wallets WHERE wallet_id = ?";
            }
            case 1: {
                return "DELETE FROM wallets WHERE wallet_id = ?";
            }
            case 2: {
                return "UPDATE ton_wallets SET balance = ? WHERE id_credential = ? ";
            }
            default: {
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            }
        }
    }
}
