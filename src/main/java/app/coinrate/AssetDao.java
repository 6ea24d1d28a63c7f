package app.coinrate;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import kotlin.coroutines.Continuation;
import db.DbAsset;
import db.AssetInfo;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;

public abstract class AssetDao {
    /**
     * Deletes before inserting, with no transaction shown here, so a failed insert leaves the
     * table empty.
     */
    public void replaceAll(ArrayList values) {
        deleteAll();
        insertAll(values);
    }

    public abstract void deleteAll();

    /** The same for a list of any kind (app.gateway.sus_clearAndInsert's rows). */
    public void replaceAll(java.util.List values) {
        replaceAll(new ArrayList(values));
    }

    public abstract Object findByName(String name, Continuation<? super AssetInfo> continuation);

    public abstract Flowable<List<AssetInfo>> getAll();

    /** {@link #getAll}: the stored assets as they change (app.asset.ActionHandler kind 0 loads the asset cache from it). */
    public Flowable<List<AssetInfo>> observeAssets() {
        return getAll();
    }

    /** {@link #getAll} under the name the exchange repository reads it by (buy.repository.ExchangeRepository). */
    public Flowable<List<AssetInfo>> getAssets() {
        return getAll();
    }

    /** {@link #getByKeys} (search, family, category) under the name the DEX repository calls it by (buy.repository.DexRepository). */
    public Flowable<List<AssetInfo>> findAssets(String search, String family, String category) {
        return getByKeys(search, family, category);
    }

    public abstract Flowable<List<AssetInfo>> getByIds(List<String> ids);

    /** The same as getByIds (app.gateway.BitcoinWalletRepository reads the Bitcoin assets by it). */
    public Flowable<List<AssetInfo>> findByIds(List<String> ids) {
        return getByIds(ids);
    }

    /** The assets of one id, as app.gateway.TxReceiptProcessor reads them. */
    public Flowable<List<AssetInfo>> getAssetsById(String id) {
        return getByIds(java.util.Collections.singletonList(id));
    }

    /**
     * Looks up assets by symbol, id and name together.
     */
    public abstract Flowable<List<AssetInfo>> getByKeys(String symbol, String id, String name);

    public abstract Flowable<List<DbAsset>> getByOwner(String ownerId);

    public abstract Flowable<AssetInfo> getByParent(String assetId);

    public abstract void insertAll(ArrayList values);

    public abstract Flow<List<AssetInfo>> observeAll(String credential, String parentAsset);

    public abstract Flow<List<AssetInfo>> observeByIds(List<String> assetIds);

    public abstract Single<List<DbAsset>> deleteByIds(List<String> list);

    /** The stored assets of the given ids, again each time the assets table changes (app.wallet3.ListForwarder). */
    public abstract Flowable<List<DbAsset>> observeAssetRowsByIds(List<String> ids);

    public abstract Object updateByIds(List ids, String newCredentialId, Continuation<? super List<DbAsset>> continuation);

    public abstract Object updateCredential(String id, String credential, String newCredential, Continuation<? super List<AssetInfo>> continuation);

    public abstract Object upsertAll(List<String> list, Continuation<? super List<AssetInfo>> continuation);
}
