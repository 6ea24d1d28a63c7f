package app.viewmodel2;

import io.reactivex.rxjava3.core.Flowable;

import common.Optional;

import app.wallet10.Wallet;

/**
 * Loads an optional wallet, starting from the given wallet.
 */
public abstract class ItemSource {
    public abstract Flowable<Optional<Wallet>> loadItems(Wallet wallet);
}
