/*
 * Base DAO that builds two-step wallet writes from abstract primitives. insertWallet adds a row
 * keyed by position, label and asset id, then the full record. updateWallet removes the entry for
 * label and asset id, then writes the updated record.
 */
package app.wallet.model4;

import app.coinrate.BaseDao;

import kotlin.coroutines.Continuation;

import java.math.BigInteger;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public abstract class WalletDao extends BaseDao {
    public void insertWallet(AssetBalance asset) {
        // These base versions run the two steps separately; WalletDaoImpl overrides both to wrap
        // each pair in one transaction.
        this.insertRow(asset.getPosition(), asset.getLabel(), asset.getAssetId());
        this.insertWalletRecord(asset);
    }

    public void updateWallet(AssetBalance asset) {
        this.removeEntry(asset.getLabel(), asset.getAssetId());
        this.updateWalletRecord(asset);
    }

    public abstract Flow<List<TokenBalance>> observeWallets(int limit);

    public abstract Object getAllWallets(Continuation<? super List<TokenBalance>> continuation);

    public abstract Object updateBalance(BigInteger bigInteger, int walletId, Continuation<? super Unit> continuation);

    public abstract Object updateSorting(int sorting, int walletId, Continuation<? super Unit> continuation);

    public abstract Object updateLastSync(int sorting, long lastSyncTime, Continuation continuation);

    public abstract void insertWalletRecord(AssetBalance wallet);

    public abstract void updateWalletRecord(AssetBalance wallet);
}
