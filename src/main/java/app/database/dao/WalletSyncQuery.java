/*
 * Reusable Room statement chosen by variant. 0 sets an ERC-20 token balance with a
 * case-insensitive contract match, 1 sets a wallet's asset_id, 2 records ripple last sync time, 3
 * inserts or replaces a wallets row, and any other value sets a tron balance.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletSyncQuery extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares.
    public final int variant;

    public WalletSyncQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // LOWER on both sides makes the contract comparison case-insensitive, so an
                // address bound as 0xAbC matches a stored 0xabc.
                return """
                        UPDATE evm_erc20_tokens
                        SET balance = ?
                        WHERE id_credential = ?
                        AND LOWER(contract_address) = LOWER(?)
                        AND chain_id = ?""";
            case 1: return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            case 2: return "UPDATE ripple_wallets SET last_sync_time = ? WHERE ripple_wallets_id_credential = ? ";
            // Writes a new wallets row, or replaces the one that clashes on a key. It takes wallet
            // id, credential id and asset id in that order.
            case 3: return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            default: return "UPDATE tron_wallets SET balance = ? WHERE id_credential = ? ";
        }
    }
}
