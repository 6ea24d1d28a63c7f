/*
 * Declares the reads and writes of XDC wallet rows: flows that observe the rows, a suspending
 * one-off read, blocking upsert and update, and suspending updates of balance, block height, sync
 * time and sorting by credential. Only insertXdcWallet has a body: it adds the entry through
 * BaseDao's insertRow and then upserts the row.
 */
package renlelix.dao;

import java.util.List;

import app.coinrate.BaseDao;
import entity.XdcWallet;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO of the xdc_wallets table (one row per credential) and its wallets-table entry.
 */
public abstract class WalletStore extends BaseDao {
    public abstract Flow<List<XdcWallet>> observeXdcWallets();

    public abstract Flow<List<XdcWallet>> observeXdcWalletList();

    public abstract Object getXdcWallets(Continuation<? super List<XdcWallet>> continuation);

    public abstract void upsertXdcWallet(XdcWallet xdcWallet);

    public abstract void updateXdcWallet(XdcWallet xdcWallet);

    /**
     * The balance is passed as a string and applied to the row of the given credential.
     */
    public abstract Object updateBalance(int credentialId, String balance, Continuation<? super Unit> continuation);

    public abstract Object updateBlockHeight(int credentialId, String blockHeight, Continuation<? super Unit> continuation);

    public abstract Object updateLastSyncTime(int credentialId, long lastSyncTime, Continuation<? super Unit> continuation);

    public abstract Object updateSorting(int sorting, Continuation<? super Unit> continuation);

    /** The wallets-table entry first, then the xdc_wallets row. */
    public void insertXdcWallet(XdcWallet xdcWallet) {
        // The credential, wallet and asset ids are taken from the row that is then upserted.
        insertRow(xdcWallet.credentialId, xdcWallet.walletId, xdcWallet.assetId);
        upsertXdcWallet(xdcWallet);
    }
}
