/*
 * Defines the Solana wallet DAO contract on top of BaseDao. Its two concrete methods each chain
 * two writes: addWallet runs insertRow and then insertWallet, and replaceWallet runs removeEntry
 * and then updateWallet. Subclasses supply the single-step writes and may wrap the chains in a
 * transaction.
 */
package solana;

import app.coinrate.BaseDao;

import java.math.BigInteger;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public abstract class SolanaWalletDao extends BaseDao {
    public abstract void insertWallet(final SolanaWallet wallet) ;

    /**
     * insertRow receives credentialId, walletId and assetId before the full wallet is inserted,
     * and that order is kept by the subclass transaction.
     */
    public void addWallet(final SolanaWallet wallet) {
        insertRow(wallet.credentialId,wallet.walletId,wallet.assetId);
        insertWallet(wallet);
    }

    public abstract Flow<List<SolanaWallet>> getWallets(int limit);

    public abstract Object updateBalance(BigInteger balance, int walletId,
                                         Continuation<? super Unit> c
    );


    public abstract Object updateSyncTime(int sorting,long syncTime, Continuation c);

   public abstract  Object updateSorting(int sorting,int walletId ,Continuation<? super Unit> c);

    /**
     * removeEntry takes walletId and assetId, and then updateWallet rewrites the wallet row that
     * matches its walletId.
     */
    public void replaceWallet(final SolanaWallet wallet) {
        removeEntry(wallet.walletId, wallet.assetId);
        updateWallet(wallet);
    }

    public abstract void updateWallet(SolanaWallet wallet);

}
