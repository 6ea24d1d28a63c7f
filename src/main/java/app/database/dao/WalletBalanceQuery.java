/*
 * Reusable Room statement chosen by variant. 0 sets an ERC-20 token balance by credential,
 * contract and chain; 1 deletes a wallet; 2 sets a ripple balance; 3 sets ton sorting; and any
 * other value sets a wallet's asset_id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletBalanceQuery extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares.
    public final int variant;

    public WalletBalanceQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // contract_address must match exactly, letter case included, unlike variant 0 of
                // WalletSyncQuery, which compares lowercased values.
                return """
                        UPDATE evm_erc20_tokens
                        SET balance = ?
                        WHERE id_credential = ?
                        AND contract_address = ? AND chain_id = ?""";
            case 1: return "DELETE FROM wallets WHERE wallet_id = ?";
            case 2: return "UPDATE ripple_wallets SET balance = ? WHERE ripple_wallets_id_credential = ? ";
            case 3: return "UPDATE ton_wallets SET sorting = ? WHERE id_credential = ? ";
            // UPDATE OR REPLACE deletes any row that would clash on a unique key with the new
            // asset_id, instead of failing the update.
            default: return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
        }
    }
}
