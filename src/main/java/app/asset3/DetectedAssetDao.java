/*
 * Declares reactive operations to insert a batch of asset balances, observe the balances of one
 * credential, and delete them all.
 */
package app.asset3;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;



public interface DetectedAssetDao {

    Completable insertAll(ArrayList items);

    Flowable get(int credentialId);

    Completable deleteAll();
}
