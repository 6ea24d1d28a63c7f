package app.errors4;

import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.TransacterImpl;

/**
 * Wallet-specific error that passes its errors API straight to the base error.
 */
public final class WalletError extends TransacterImpl {
    public WalletError(SqlDriver errorsApi) {
        super(errorsApi);
    }
}
