/*
 * Reusable Room statement chosen by variant. 0 sets an ERC-20 token's sorting, 1 records bch last
 * sync time, 2 empties cardano_stake_pools, 3 sets a wallet's asset_id, and any other value
 * records tron last sync time.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletSortQuery extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares.
    public final int variant;

    public WalletSortQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // default catches every unlisted number, so a variant such as 7 prepares the tron
        // last-sync update.
        switch (variant) {
            case 0: return "UPDATE evm_erc20_tokens SET sorting = ? WHERE id_credential = ? AND contract_address = ? AND chain_id = ?";
            case 1: return "UPDATE bch_wallets SET last_sync_time = ? WHERE id_credential = ?";
            case 2: return "DELETE FROM cardano_stake_pools";
            // OR REPLACE removes a row that would clash on a unique key rather than failing.
            case 3: return "UPDATE OR REPLACE wallets SET asset_id = ? WHERE wallet_id = ?";
            default: return "UPDATE tron_wallets SET last_sync_time = ? WHERE id_credential = ? ";
        }
    }
}
