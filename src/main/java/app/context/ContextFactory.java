package app.context;

import app.wallet.balance.GetAllWalletsUseCase;
import javax.inject.Provider;

/**
 * The root graph's factory of the wallets of every chain (AppComponent.contextFactory): the screens' graphs hand
 * it on where their models take the wallets (the wallets screen's model, the transaction details' factory).
 */
public final class ContextFactory implements dagger.internal.Factory<GetAllWalletsUseCase> {
    private final Provider<GetAllWalletsUseCase> wallets;

    public ContextFactory(Provider<GetAllWalletsUseCase> wallets) {
        this.wallets = wallets;
    }

    @Override
    public GetAllWalletsUseCase get() {
        return wallets.get();
    }
}
