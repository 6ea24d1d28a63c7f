package app.wallet.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Sets a litecoin wallet's balance (text), found by credential and address type.
 * kind is the table selector of the shared statement its caller names (data.dao.LitecoinWalletDao);
 * litecoin_wallets is the only table it is used for.
 */
public final class BalanceUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public BalanceUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "UPDATE litecoin_wallets SET balance = ? WHERE id_credential = ? AND address_type = ?";
    }
}
