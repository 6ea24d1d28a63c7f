package pipelines;

import app.transaction3.WalletDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import swap.FeeCalculator;

/**
 * The DEX swap graph's EVM fee calculator (kind 1) over the EVM wallet storage its source gives (app.transaction3.WalletDao, the graph's getDatabaseProvider), shared by the graph's fee and
 * approval factories; a new calculator on every get.
 */
public final class Pipeline implements Factory<FeeCalculator> {
    public final Provider<?> source;
    public final int kind;

    public Pipeline(Provider<?> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public FeeCalculator get() {
        return new FeeCalculator((WalletDao) source.get());
    }
}
