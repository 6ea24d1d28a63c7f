/*
 * Callable that persists a start blocking time under "start_blocking_time" and pushes the same
 * value to the repository's startBlockingTime consumer.
 */
package app.gateway;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveBlockingTimeCallable implements Callable {
    public final WalletRepository store;
    public final long value;

    public SaveBlockingTimeCallable(WalletRepository walletRepository, long j) {
        this.store = walletRepository;
        this.value = j;
    }

    @Override
    public final Object call() {
        WalletRepository walletRepository = this.store;
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the emission below follows the in-memory update.
        walletRepository.sharedPreferences.edit().putLong("start_blocking_time", this.value).apply();
        walletRepository.startBlockingTime.accept(Long.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
