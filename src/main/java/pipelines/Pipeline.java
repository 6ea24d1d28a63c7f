package pipelines;

import app.evm.data.EvmDataGateway;
import dagger.internal.Factory;
import javax.inject.Provider;
import swap.FeeCalculator;

/**
 * The DEX swap graph's EVM fee calculator (kind 1) over the EVM gateway its source gives (the swap's wallet storage, as swap.FeeCalculator names it), shared by the graph's fee and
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
        return new FeeCalculator((EvmDataGateway) source.get());
    }
}
