package interactors;

import wallets.WalletsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import pipelines.Pipeline;
import swap.ReceiveExchangeInteractor;
import swap.SwapViewModel;

/**
 * The DEX swap's balance step for the wallet being swapped (swap.ReceiveExchangeInteractor) over the graph's fee
 * calculator, the swap model and the wallets; a new one on every get.
 */
public final class ApprovalUseCaseFactory implements Factory<ReceiveExchangeInteractor> {
    public final Pipeline pipeline;
    public final Provider<?> swapInteractorProvider;
    public final Provider<?> walletsProvider;

    public ApprovalUseCaseFactory(Pipeline pipeline, Provider<?> swapInteractorProvider, Provider<?> walletsProvider) {
        this.pipeline = pipeline;
        this.swapInteractorProvider = swapInteractorProvider;
        this.walletsProvider = walletsProvider;
    }

    @Override
    public ReceiveExchangeInteractor get() {
        return new ReceiveExchangeInteractor(pipeline.get(), (SwapViewModel) swapInteractorProvider.get(),
                (WalletsRepository) walletsProvider.get());
    }
}
