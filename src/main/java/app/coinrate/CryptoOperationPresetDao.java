/*
 * Declares how operation presets are read by type and key and stored asynchronously.
 */
package app.coinrate;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import db.TransactionData;

public interface CryptoOperationPresetDao {
    Flowable getByTypeAndKey(int type, String key);

    Completable insert(TransactionData preset);
}
