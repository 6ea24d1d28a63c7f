/*
 * Holds update SQL picked by variant for Room's shared statement. WalletDaoImpl builds it with
 * variant 0, which writes last_sync_time for one xdc_wallets credential.
 */
package wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


public final class SyncTimeUpdateStatement extends SharedSQLiteStatement {
    public final int variant;

    public SyncTimeUpdateStatement(RoomDatabase roomDatabase, int variant) {
        super(roomDatabase);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variant 1 sets two balance columns per credential and address type; other nonzero values
        // update every credentials row, since that SQL has no WHERE clause.
        switch (this.variant) {
            case 0:
                break;
            case 1:
                return "UPDATE btc_wallets SET availableBalance = ?, unavailableBalance = ? WHERE id_credential = ? AND address_type = ?";
            default:
                return "UPDATE credentials SET balance_change_fiat = ? ,balance_change_percent = ?";
        }
        return "UPDATE xdc_wallets SET last_sync_time = ? WHERE id_credential = ?";
    }
}
