package component;

import app.di10.AppDependencies;

/**
 * The swap graph's provider that factories.ModuleFactory (its default kind, the fee source) reads: the host's
 * fee quotes (app.text.FeeEstimator, the host's account repository).
 */
public final class AppComponentImpl {

    /** Hands out the host's account repository, the wallets' fee quotes. */
    public static final class ContextProvider implements javax.inject.Provider<Object> {
        public final AppDependencies host;

        public ContextProvider(AppDependencies host) {
            this.host = host;
        }

        @Override
        public Object get() {
            // Returns the account repository with no null check.
            return host.getAccountRepository();
        }
    }
}
