package wallet.dao;

import app.db.SharedStatements;

import java.util.concurrent.Callable;

import kotlin.Unit;

/** Deletes the wallets-table entry (and through the foreign key its xdc_wallets row) of a wallet id. */
public final class WalletByAddressQuery implements Callable<Unit> {
    public final WalletDaoImpl dao;
    public final String walletId;

    public WalletByAddressQuery(WalletDaoImpl dao, String walletId) {
        this.dao = dao;
        this.walletId = walletId;
    }

    @Override
    public Unit call() {
        SharedStatements.executeUpdateDelete(dao.__db, dao.__deleteWalletStatement, statement -> statement.bindString(1, walletId));
        return Unit.INSTANCE;
    }
}
