/*
 * Shared Room statement whose SQL text is fixed by the kind chosen at construction. Room compiles
 * that text once and reuses it across acquire and release.
 */
package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdaWalletOutputUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public AdaWalletOutputUpdateStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 sets out_index, and 1 sets a token balance by credential and asset. Kind 2 and
        // any other value delete a wallets row by wallet_id.
        switch (this.kind) {
            case 0:
                return "UPDATE ada_wallets SET out_index = ? WHERE id_credential = ? AND address_type = ?";
            case 1:
                return "UPDATE cardano_tokens SET balance = ? WHERE id_credential = ? AND asset = ?";
            case 2:
                return "DELETE FROM wallets WHERE wallet_id = ?";
            default:
                return "DELETE FROM wallets WHERE wallet_id = ?";
        }
    }
}
