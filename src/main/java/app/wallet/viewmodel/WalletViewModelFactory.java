package app.wallet.viewmodel;

import app.wallet.balance.PricesFactory;
import app.wallet.balance.TokensFactory;
import app.wallet.di.WalletModule;
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel;
import javax.inject.Provider;
import resources.ResourcesRepository;

/** The wallet graph's view model factory: a new wallet screen model for the graph's wallet id on each get(). */
public final class WalletViewModelFactory implements dagger.internal.Factory<WalletViewModel> {
    public final WalletModule module;
    public final dagger.internal.Factory<String> walletId;

    public WalletViewModelFactory(WalletModule module, dagger.internal.Factory<String> walletId, TokensFactory tokensFactory,
            Provider<ResourcesRepository> resourcesRepositoryProvider, PricesFactory pricesFactory) {
        this.module = module;
        this.walletId = walletId;
    }

    @Override
    public WalletViewModel get() {
        return new WalletViewModel(module.provideArgs(walletId.get()));
    }
}
