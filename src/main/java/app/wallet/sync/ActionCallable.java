/*
 * Defers a dark-mode write: nothing happens at construction, and each call stores the captured
 * ThemeMode through the repository's data store gateway and returns Unit, so it fits any
 * Callable-based runner.
 */
package app.wallet.sync;

import java.util.concurrent.Callable;

public final class ActionCallable implements Callable {
    public final WalletDeviceContext repository;
    public final app.wallet10.ThemeMode request;

    public ActionCallable(WalletDeviceContext repository, app.wallet10.ThemeMode request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public final Object call() {
        repository.getDataStoreGateway().setDarkMode(request);
        return kotlin.Unit.INSTANCE;
    }
}
