/*
 * Base for the wallet DAO. It declares the reads and writes that WalletDaoImpl implements, and it
 * supplies two composite writes built from them. replaceWallet writes through insertRow before
 * insertWallet. updateWalletAndAsset calls removeEntry before updateWallet. WalletDaoImpl
 * overrides both composites to run each pair inside one transaction.
 */
package bitcoincash.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.coinrate.BaseDao;
import app.math.BchWalletRecord;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class WalletDao extends BaseDao {
    public abstract Object getWallets(final Continuation continuation);

    public abstract void insertWallet(final BchWalletRecord wallet);

    public void replaceWallet(final BchWalletRecord wallet) {
        // The link row goes in first, then the wallet record. All three keys are taken from the
        // record itself.
        this.insertRow(wallet.credentialId, wallet.walletId, wallet.assetId);
        this.insertWallet(wallet);
    }

    public abstract Flow<List<BchWalletRecord>> observeWallets();

    public abstract Flow observeP2pkhWallets();

    public abstract Object updateSorting(final int sorting, final String walletId, final Continuation<? super Unit> continuation);

    public abstract void updateWallet(final BchWalletRecord wallet);

    public abstract Object updateSyncStatus(final int inIndex, final int outIndex, final int blockHeight, final String walletId, final Continuation<? super Unit> continuation);

    public abstract Object updateAlias(final int credentialId, final String alias, final Continuation<? super Unit> continuation);

    public abstract Object updateLastSyncTime(final int credentialId, final long lastSyncTime, final Continuation<? super Unit> continuation);

    public void updateWalletAndAsset(final BchWalletRecord wallet) {
        // removeEntry runs first with the record's walletId and assetId. Only after that does the
        // full record go through updateWallet.
        this.removeEntry(wallet.walletId, wallet.assetId);
        this.updateWallet(wallet);
    }
}
