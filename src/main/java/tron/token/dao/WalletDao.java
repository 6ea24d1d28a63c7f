/*
 * Abstract wallet DAO whose two concrete methods each combine a pair of abstract writes into one
 * operation, leaving statements and transactions to a subclass.
 */
package tron.token.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.coinrate.BaseDao;

import java.math.BigInteger;

import kotlinx.coroutines.flow.Flow;


public abstract class WalletDao extends BaseDao {

    /**
     * Emits query results as a Flow rather than returning them once.
     */
    public abstract Flow observeWallets();

    // Writes the wallet row first, then the Tron wallet record.
    public void upsertWallet(TronWallet wallet) {
        insertRow(wallet.index, wallet.walletId, wallet.assetId);
        insertWallet(wallet);
    }

    public abstract void insertWallet(TronWallet wallet);

    public abstract void updateWallet(TronWallet wallet);

    /**
     * This parameter order differs from the order the implementation binds them, so callers must
     * match values by these names, for example sorting first and walletId third.
     */
    public abstract Object updateWalletBalances(int sorting, BigInteger netAvailable, BigInteger walletId,
            BigInteger energyTotal, BigInteger energyAvailable, BigInteger netTotal, BigInteger frozenForEnergy,
            BigInteger frozenForNet, Continuation continuation);

    public abstract Object updateLastSyncTime(int blockHeight, long lastSyncTime, Continuation continuation);

    public abstract Object updateBlockHeight(int blockHeight, int index, Continuation<? super Unit> continuation);

    // Removes the wallet row first, then updates the Tron wallet record.
    public void replaceWallet(TronWallet wallet) {
        removeEntry(wallet.walletId, wallet.assetId);
        updateWallet(wallet);
    }
}
