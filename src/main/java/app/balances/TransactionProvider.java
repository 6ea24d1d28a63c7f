/*
 * Reactive contract with two Completable operations that take lists (the second takes wallet
 * address data), a Flowable of detected balance asset lists, and a Single of unspecified type.
 */
package app.balances;

import app.wallet10.WalletAddressData;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.Single;


public interface TransactionProvider {
    Completable buildRequest(List
                               list);

    Completable submit(List<? extends WalletAddressData>
                                         list2);

    Flowable<List<DetectedBalanceAsset>> getConfig();

    Single<?> getScheduler();
}
