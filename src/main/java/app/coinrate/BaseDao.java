/*
 * Abstract DAO for links between wallets and assets. Subclasses supply the row-level operations,
 * and insertRows maps a list of db.AssetWalletKey entities onto insertRow.
 */
package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseDao {
    /**
     * Calls insertRow once per element in list order, passing walletId before assetId; it opens no
     * transaction of its own.
     */
    public void insertRows(ArrayList list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            db.AssetWalletKey entity = (db.AssetWalletKey) it.next();
            insertRow(entity.index, entity.walletId, entity.assetId);
        }
    }

    public abstract Object findByKey(String key, kotlin.coroutines.Continuation<? super kotlin.Unit> paymentRequestSupplier);

    public abstract void insertRow(int index, String walletId, String accountId);

    public abstract void removeEntry(String id, String p_id);

    public abstract Flowable observeAll();

    public abstract Completable observeByIds(List ids);

    public abstract Flowable observeSummaries();

}
