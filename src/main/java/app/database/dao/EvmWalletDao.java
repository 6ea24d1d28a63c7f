package app.database.dao;

import app.coinrate.BaseDao;

import app.evm.data.UpdateBlockHeight;
import app.evm.data.UpdateWalletLastSyncTime;
import app.evm.data.UpdateWalletSorting;
import app.evm.data.WalletNameParams;

import app.wallet.model.EvmWalletEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Wallet writes pair a base-class step with the row write; callers use insertWallet and
 * updateWallet rather than the raw row methods.
 */
public abstract class EvmWalletDao extends BaseDao {
    public abstract void insertRow(EvmWalletEntity entity);
    public abstract Object updateIndex(int assetId, String walletId, long index, UpdateWalletLastSyncTime params);
    public abstract Object updateWalletAlias(int assetId, String walletId, long lastSyncTime, UpdateBlockHeight params);
    public abstract Object updateWalletBalance(int assetId, long walletId, long lastSyncTime, WalletNameParams params);
    public abstract Object getByIdCredential(int assetId, long walletId, UpdateWalletSorting params);
    public abstract void updateRow(EvmWalletEntity entity);
    public abstract Flow<List<EvmWalletEntity>> observeByChain(int assetId, long normalizedChainId);
    public abstract Flow<List<EvmWalletEntity>> observeWallets();

    public void insertWallet(EvmWalletEntity entity) {
        // prepareInsert runs before the row is written, so its effect is in place when insertRow
        // executes.
        prepareInsert(entity.index, entity.walletId, entity.assetId);
        insertRow(entity);
    }

    public void updateWallet(EvmWalletEntity entity) {
        // removeEntry runs before updateRow, so the old entry is gone before the new data is
        // stored.
        removeEntry(entity.walletId, entity.assetId);
        updateRow(entity);
    }
}
