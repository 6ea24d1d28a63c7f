package calculators;

import app.exchange.approve.TokenWalletGuard;
import dagger.internal.Factory;
import domain.DexExchangeGateway;
import javax.inject.Provider;
import swap.SwapViewModel;

/**
 * The DEX swap's router over the swap model and the DEX data source (app.exchange.approve.TokenWalletGuard: which
 * wallets need an allowance before a quote); a new one on every get.
 */
public final class SwapCalculatorFactory implements Factory<TokenWalletGuard> {
    public final Provider<?> swapInteractorProvider;
    public final Provider<?> gatewayProvider;

    public SwapCalculatorFactory(Provider<?> swapInteractorProvider, Provider<?> gatewayProvider) {
        this.swapInteractorProvider = swapInteractorProvider;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public TokenWalletGuard get() {
        return new TokenWalletGuard((DexExchangeGateway) gatewayProvider.get(), (SwapViewModel) swapInteractorProvider.get());
    }
}
