package app.viewmodel2;

import io.reactivex.rxjava3.core.h_2;

import optionals.Optional;

import app.wallet10.Wallet;

/**
 * Loads an optional wallet, starting from the given wallet.
 */
public abstract class ItemSource {
    public abstract h_2<Optional<Wallet>> loadItems(Wallet wallet);
}
