/*
 * Holds injected providers for a balance holder and a dapp mapper. It also defines a provider that
 * fetches Storage from Dependencies.
 */
package di4;

import app.dapp2.DappMapper;
import app.wallet.holders.BalanceHolder;
import app.di2.ValidationUtils;
import deps.Dependencies;
import storage.Storage;
import javax.inject.Provider;

public final class AppComponent {
    public Provider<BalanceHolder> accountProvider;
    public Provider<DappMapper> historyProvider;

    /**
     * Caches nothing: each get() asks the Dependencies source for storage again. The result passes
     * through ValidationUtils.checkNonNullReturn before it is returned.
     */
    public static final class StorageProvider implements Provider {
        public final Dependencies source;

        public StorageProvider(Dependencies source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            Storage storage = this.source.storage();
            ValidationUtils.checkNonNullReturn(storage);
            return storage;
        }
    }

}
