package fees;

import dagger.internal.Factory;
import javax.inject.Provider;
import pipelines.Pipeline;
import repository.AssetsRepository;
import swap.EthSwapQuoteProvider;

/**
 * The DEX swap's amounts and network fee for an EVM wallet (kind 3): swap.EthSwapQuoteProvider over the graph's fee
 * calculator and the assets' prices; a new one on every get.
 */
public final class FeeUseCaseFactory implements Factory<EthSwapQuoteProvider> {
    public final Pipeline pipeline;
    public final Provider<?> assetsProvider;
    public final int kind;

    public FeeUseCaseFactory(Pipeline pipeline, Provider<?> assetsProvider, int kind) {
        this.pipeline = pipeline;
        this.assetsProvider = assetsProvider;
        this.kind = kind;
    }

    @Override
    public EthSwapQuoteProvider get() {
        return new EthSwapQuoteProvider(pipeline.get(), (AssetsRepository) assetsProvider.get());
    }
}
