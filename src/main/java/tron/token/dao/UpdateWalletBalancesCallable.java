/*
 * Writes a wallet's resource figures through the wallet DAO's balance statement in one transaction
 * and returns Unit. Eight parameters are bound in order: walletId at 1 through BigIntegerBinder
 * with the DAO's converter, the six BigInteger resource values as strings at 2 to 7, and sorting
 * at 8. The statement is released in the outer finally after the transaction has ended.
 */
package tron.token.dao;

import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import binding.BigIntegerBinder;

import converters.BigIntegerConverter;

import java.math.BigInteger;
import java.util.concurrent.Callable;

public final class UpdateWalletBalancesCallable implements Callable {
    public final TronWalletDaoImpl dao;
    /**
     * Held as a BigInteger and bound through the same binder the adapters use for block height and
     * balance.
     */
    public final BigInteger walletId;
    public final BigInteger energyTotal;
    public final BigInteger energyAvailable;
    public final BigInteger netTotal;
    public final BigInteger netAvailable;
    public final BigInteger frozenForEnergy;
    public final BigInteger frozenForNet;
    public final int sorting;

    public UpdateWalletBalancesCallable(TronWalletDaoImpl dao, BigInteger walletId, BigInteger energyTotal,
            BigInteger energyAvailable, BigInteger netTotal, BigInteger netAvailable, BigInteger frozenForEnergy,
            BigInteger frozenForNet, int sorting) {
        this.dao = dao;
        this.walletId = walletId;
        this.energyTotal = energyTotal;
        this.energyAvailable = energyAvailable;
        this.netTotal = netTotal;
        this.netAvailable = netAvailable;
        this.frozenForEnergy = frozenForEnergy;
        this.frozenForNet = frozenForNet;
        this.sorting = sorting;
    }

    @Override
    public final Object call() throws Exception {
        TronWalletDaoImpl dao = this.dao;
        SupportSQLiteStatement statement = dao.updateBalanceStatement.acquire();
        // All eight bindings complete before the transaction begins.
        BigIntegerBinder.bind(dao.bigIntegerConverter, walletId, statement, 1);
        statement.bindString(2, BigIntegerConverter.toDatabase(energyTotal));
        statement.bindString(3, BigIntegerConverter.toDatabase(energyAvailable));
        statement.bindString(4, BigIntegerConverter.toDatabase(netTotal));
        statement.bindString(5, BigIntegerConverter.toDatabase(netAvailable));
        statement.bindString(6, BigIntegerConverter.toDatabase(frozenForEnergy));
        statement.bindString(7, BigIntegerConverter.toDatabase(frozenForNet));
        // sorting is an int widened to long; for example, 5 is bound as 5L at position 8.
        statement.bindLong(8, sorting);
        Unit unit;
        try {
            dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
                unit = kotlin.Unit.INSTANCE;
            } finally {
                dao.database.endTransaction();
            }
        } finally {
            dao.updateBalanceStatement.release(statement);
        }
        return unit;
    }
}
