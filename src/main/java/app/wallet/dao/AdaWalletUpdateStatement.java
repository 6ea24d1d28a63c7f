package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The ada_wallets updates the ADA wallet DAO's callables run that no first-commit statement holds:
 * kind 0 the balance (DeleteShelleyWalletCallable), 1 the sorting (UpdateWalletSortCallable),
 * 2 the last sync time (UpdateLongIntCallable).
 */
public final class AdaWalletUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public AdaWalletUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE ada_wallets SET balance = ? WHERE id_credential = ? AND address_type = ?";
            case 1:
                return "UPDATE ada_wallets SET sorting = ? WHERE id_credential = ? AND address_type = ?";
            default:
                return "UPDATE ada_wallets SET last_sync_time = ? WHERE id_credential = ?";
        }
    }
}
