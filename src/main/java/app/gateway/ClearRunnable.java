/*
 * RxJava Action that sets the repository's selected wallet id to the empty string each time it
 * runs.
 */
package app.gateway;

import io.reactivex.rxjava3.functions.Action;

public final class ClearRunnable implements Action {
    public final WalletRepository store;

    public ClearRunnable(WalletRepository walletRepository) {
        this.store = walletRepository;
    }

    @Override
    public final void run() {
        this.store.setSelectedWalletId("");
    }
}
