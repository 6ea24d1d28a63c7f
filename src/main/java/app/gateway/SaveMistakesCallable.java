/*
 * Callable that stores a mistakes counter under "mistakes_counter" in shared preferences, then
 * emits it to the repository's mistakesCounter consumer.
 */
package app.gateway;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SaveMistakesCallable implements Callable {
    public final WalletRepository store;
    public final int value;

    public SaveMistakesCallable(WalletRepository walletRepository, int i) {
        this.store = walletRepository;
        this.value = i;
    }

    @Override
    public final Object call() {
        WalletRepository walletRepository = this.store;
        walletRepository.sharedPreferences.edit().putInt("mistakes_counter", this.value).apply();
        // The emission comes after the in-memory edit, so a subscriber that reacts by reading
        // preferences sees the same count.
        walletRepository.mistakesCounter.accept(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
