/*
 * Contract that builds a Single from source and target wallets plus their index strings, and
 * exposes an Observable through getScheduler.
 */
package app.wallet.request;

import app.wallet10.Wallet;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;

public interface RequestFactory {
    Single create(Wallet source, Wallet target, String sourceIndex, String targetIndex);

    Observable getScheduler();
}
