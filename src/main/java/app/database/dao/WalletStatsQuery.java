/*
 * Reusable Room statement chosen by variant. 0 records an ERC-20 token's last sync time, 1 sets
 * bch sorting by address type, 2 sets ripple sorting, 3 deletes a wallet, and any other value
 * updates a tron wallet's resource figures and balance.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WalletStatsQuery extends SharedSQLiteStatement {
    // Selects which SQL statement this instance prepares.
    public final int variant;

    public WalletStatsQuery(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0: return "UPDATE evm_erc20_tokens SET last_sync_time = ? WHERE id_credential = ? AND contract_address = ? AND chain_id = ?";
            // There is no credential filter, so every bch_wallets row with the bound address_type
            // gets the same sorting.
            case 1: return "UPDATE bch_wallets SET sorting = ? WHERE address_type = ?";
            case 2: return "UPDATE ripple_wallets SET sorting = ? WHERE ripple_wallets_id_credential = ? ";
            case 3: return "DELETE FROM wallets WHERE wallet_id = ?";
            // Eight placeholders are bound in order: seven values, then the credential id last.
            default: return "UPDATE tron_wallets SET net_total = ?, net_available = ?, energy_total = ?, energy_available = ?, balance = ?, frozen_for_net = ?, frozen_for_energy = ? WHERE id_credential = ? ";
        }
    }
}
