/*
 * Declares the asset data-access contract: three operations follow the Kotlin suspend-function
 * form, taking a Continuation and returning Object, while observeAssets and observeBalance return
 * Flow streams keyed by a wallet id or by an asset id and timestamp.
 */
package app.database.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import db.AssetInfo;

public abstract class AssetDao {

    public abstract Object updateBalance(String assetId, Long balance, String balanceLabel, Continuation<? super List<AssetInfo>> $completion);

    public abstract Flow<List<AssetInfo>> observeAssets(String walletId);

    public abstract Flow observeBalance(String assetId, Long timestamp);

    public abstract Object deleteByWalletId(String assetId, Continuation<? super AssetInfo> continuation);

    public abstract Object insertAsset(Continuation<? super List<Long>> t);
}
