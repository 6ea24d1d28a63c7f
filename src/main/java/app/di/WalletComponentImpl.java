package app.di;

import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel;
import javax.inject.Provider;

/** One wallet's graph (app.media.ViewModelFactoryAction builds it for a wallet id): its screen model. */
public final class WalletComponentImpl {
    public Provider<WalletViewModel> viewModelProvider;
}
