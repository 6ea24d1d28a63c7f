package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets the sorting position of the litecoin wallets of one address type.
 * kind is the table selector of the shared statement its caller names (data.dao.LitecoinWalletDao);
 * litecoin_wallets is the only table it is used for.
 */
public final class BlockHeightUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public BlockHeightUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE litecoin_wallets SET sorting = ? WHERE address_type = ?";
    }
}
