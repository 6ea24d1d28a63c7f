package app.viewmodel2;

import io.reactivex.rxjava3.core.Flowable;

import common.Optional;

import app.wallet10.Wallet;

/**
 * Loads an optional wallet, starting from the given wallet.
 */
public abstract class ItemSource {
    public abstract Flowable<Optional<Wallet>> loadItems(Wallet wallet);

    /** The id of the asset the send form was preset with (tx.WalletTransactionHelper kind 8). */
    public final com.jakewharton.rxrelay3.BehaviorRelay<String> assetIdField = com.jakewharton.rxrelay3.BehaviorRelay.create();
}
