/*
 * Defines how ripple wallets are stored, on top of BaseDao. Blocking writes are abstract, while
 * reads and updates take a Continuation and one method returns a Flow of wallets. Its two concrete
 * methods each pair a BaseDao call with an abstract write in a fixed order.
 */
package app.ripple;

import app.coinrate.BaseDao;

import java.math.BigInteger;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public abstract class BaseRippleWalletDao extends BaseDao {
    public abstract void insertWallet(AssetBalance assetBalance);

    public abstract void replaceWallet(AssetBalance assetBalance);

    /**
     * Writes the shared row first, passing accountIndex as the credential id, then the ripple row.
     * The two writes are atomic only if a subclass wraps them in one transaction, as
     * RippleWalletDaoImpl does.
     */
    public void upsertWallet(AssetBalance assetBalance) {
        insertRow(assetBalance.accountIndex, assetBalance.walletId, assetBalance.assetId);
        insertWallet(assetBalance);
    }

    public abstract Object updateBalance(BigInteger balance, int credentialId, Continuation<? super Unit> continuation);

    public abstract Object getWallet(int credentialId, Continuation<? super List<AssetBalance>> continuation);

    public abstract Object updateSorting(int sorting, int credentialId, Continuation<? super Unit> continuation);

    public abstract Flow<List<AssetBalance>> observeWallets(int limit);

    public abstract Object updateLastSyncTime(int credentialId, long lastSyncTime, Continuation continuation);

    /**
     * Removes the shared entry for this wallet id and asset id through BaseDao, then replaces the
     * ripple row.
     */
    public void updateWallet(AssetBalance assetBalance) {
        removeEntry(assetBalance.walletId, assetBalance.assetId);
        replaceWallet(assetBalance);
    }
}
