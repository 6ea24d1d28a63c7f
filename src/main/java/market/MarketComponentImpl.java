package market;

/**
 * The market feature component's providers, as tron.UseCaseFactory's balance-interactor kind reads
 * them: each hands on what its source provider supplies.
 */
public final class MarketComponentImpl {

    /** Supplies the BalanceRepository that the balance interactor receives. */
    public static final class PriceProvider implements javax.inject.Provider {
        public final javax.inject.Provider source;

        public PriceProvider(javax.inject.Provider source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            Object repository = this.source.get();
            if (repository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return repository;
        }
    }

    /** Supplies the settings store that the balance interactor receives. */
    public static final class SettingsProvider implements javax.inject.Provider {
        public final javax.inject.Provider source;

        public SettingsProvider(javax.inject.Provider source) {
            this.source = source;
        }

        @Override
        public final Object get() {
            return this.source.get();
        }
    }
}
