/*
 * Abstract Room DAO for per-wallet asset balances. The concrete subclass supplies the query
 * methods, while update and insert here pair each entity write with an inherited BaseDao call
 * keyed by the same balance's ids.
 */
package app.bitcoin.room;

import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.coinrate.BaseDao;

import app.wallet.model5.AssetBalance;


import kotlin.coroutines.Continuation;

public abstract class WalletDao extends BaseDao {
    public abstract Flow<List<AssetBalance>> getAll();

    public abstract Flow<List<AssetBalance>> getByHash(String str);

    public abstract void insertEntity(AssetBalance assetBalance);

    public abstract Object updateFields(int i, String str, String str2, String str3, Continuation<? super Unit> continuation);

    public abstract void updateEntity(AssetBalance assetBalance);

    public abstract Object updateTransactionFields(int i, int i2, int i3, String str, Continuation<? super Unit> continuation);

    public abstract Object deleteByHash(int i, String str, Continuation<? super Unit> continuation);

    public abstract Object updateTimestamp(int i, long j, String str, Continuation<? super Unit> continuation);

    public void update(AssetBalance assetBalance) {
        // removeEntry runs first with walletId and assetId, then updateEntity writes the balance.
        // Both are blocking calls made in this order.
        removeEntry(assetBalance.walletId, assetBalance.assetId);
        updateEntity(assetBalance);
    }

    public void insert(AssetBalance assetBalance) {
        // insertRow gets chainId as well as walletId and assetId, and it runs before insertEntity.
        insertRow(assetBalance.chainId, assetBalance.walletId, assetBalance.assetId);
        insertEntity(assetBalance);
    }
}
