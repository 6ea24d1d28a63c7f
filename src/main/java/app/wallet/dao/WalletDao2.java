/*
 * Declares Rx streams that observe wallet assets and asset ids, plus a Completable batch insert.
 */
package app.wallet.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;

public interface WalletDao2 {
    Flowable observeWalletAssets();

    Completable insertAll(ArrayList arrayList);

    Flowable observeAssetIds();
}
