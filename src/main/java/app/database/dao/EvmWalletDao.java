/*
 * Abstract Room DAO for EVM wallet addresses. Its two concrete helpers each combine two writes.
 * insertWallet calls the inherited three-argument insertRow with the index, wallet id and asset
 * id, then inserts the full entity. updateWallet removes the existing entry for the wallet and
 * asset and then writes the updated row. Neither helper opens a transaction itself, so a failure
 * between the two calls leaves the first write in place.
 */
package app.database.dao;

import app.coinrate.BaseDao;

import kotlin.coroutines.Continuation;

import app.wallet.model.WalletAddress;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class EvmWalletDao extends BaseDao {
    public abstract void insertRow(WalletAddress entity);
    public abstract Object updateIndex(int assetId, String walletId, long index, Continuation params);
    public abstract Object updateWalletAlias(int assetId, String walletId, long lastSyncTime, Continuation params);
    public abstract Object updateWalletBalance(int assetId, long walletId, long lastSyncTime, Continuation params);
    public abstract Object getByIdCredential(int assetId, long walletId, Continuation params);
    public abstract void updateRow(WalletAddress entity);
    public abstract Flow<List<WalletAddress>> observeByChain(int assetId, long normalizedChainId);
    public abstract Flow<List<WalletAddress>> observeWallets();

    public void insertWallet(WalletAddress entity) {
        // The wallets row is written first, so it is in place when insertRow(entity)
        // executes.
        insertRow(entity.getIndex(), entity.getWalletId(), entity.getAssetId());
        insertRow(entity);
    }

    public void updateWallet(WalletAddress entity) {
        // removeEntry runs before updateRow, so the update is written after the old entry for this
        // wallet id and asset id has been removed.
        removeEntry(entity.getWalletId(), entity.getAssetId());
        updateRow(entity);
    }
}
