/*
 * Shared Room statement whose SQL is chosen by the kind given to the constructor, so one class
 * serves several unrelated writes.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdaWalletIndexUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public AdaWalletIndexUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 sets in_index for a credential and address type, and 1 sets a token's sorting.
        // Kinds 2 and 3 both insert or replace a wallets row, and any other value deletes preset
        // data by type.
        switch (this.kind) {
            case 0:
                return "UPDATE ada_wallets SET in_index = ? WHERE id_credential = ? AND address_type = ?";
            case 1:
                return "UPDATE cardano_tokens SET sorting = ? WHERE asset = ?";
            case 2:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            case 3:
                return "INSERT OR REPLACE INTO wallets (wallet_id, credential_id, asset_id) VALUES (?, ?, ?)";
            default:
                return "DELETE FROM crypto_operation_preset_data WHERE type = ?";
        }
    }
}
