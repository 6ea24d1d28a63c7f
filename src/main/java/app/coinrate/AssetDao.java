package app.coinrate;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import coroutine.Continuation2;
import db.AssetInfo;
import app.gateway.GetAssetByIdContinuation;
import kotlinx.coroutines.flow.Flow;
import task.UpsertContinuation;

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

    public abstract Object findByName(String name, GetAssetByIdContinuation continuation);

    public abstract Flowable getAll();

    public abstract Flowable getByIds(List ids);

    /**
     * Looks up assets by symbol, id and name together.
     */
    public abstract Flowable getByKeys(String symbol, String id, String name);

    public abstract Flowable getByOwner(String ownerId);

    public abstract Flowable getByParent(String assetId);

    public abstract void insertAll(ArrayList values);

    public abstract Flow<List<AssetInfo>> observeAll(String credential, String parentAsset);

    public abstract Flow observeByIds(List assetIds);

    public abstract Single deleteByIds(List list);

    public abstract Object updateByIds(List ids, String newCredentialId, Continuation2 continuation);

    public abstract Object updateCredential(String id, String credential, String newCredential, Continuation2 continuation);

    public abstract Object upsertAll(List list, UpsertContinuation continuation);
}
