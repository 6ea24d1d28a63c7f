package component;

import app.di10.AppDependencies;
import app.di2.ValidationUtils;
import app.transaction3.WalletDao;
import swap.FeeQuoteProvider;

/**
 * The swap graph's providers that factories.ModuleFactory (its default kind, the fee source) and
 * factories.CompositeFactory (kind 3, the ETH address provider) read: the wallets' fee quotes and the wallet DAO.
 */
public final class AppComponentImpl {

    /** Hands out the wallets' fee quote provider (the first commit's is app.text.FeeEstimator). */
    public static final class ContextProvider implements javax.inject.Provider<Object> {
        public final javax.inject.Provider<? extends FeeQuoteProvider> feeQuotes;

        public ContextProvider(javax.inject.Provider<? extends FeeQuoteProvider> feeQuotes) {
            this.feeQuotes = feeQuotes;
        }

        @Override
        public Object get() {
            return feeQuotes.get();
        }
    }

    /** Hands out the host's wallet DAO, rejecting a null one. */
    public static final class RelayProvider implements javax.inject.Provider<Object> {
        public final AppDependencies host;

        public RelayProvider(AppDependencies host) {
            this.host = host;
        }

        @Override
        public Object get() {
            WalletDao walletDao = host.getDatabaseProvider();
            ValidationUtils.checkNonNullReturn(walletDao);
            return walletDao;
        }
    }
}
