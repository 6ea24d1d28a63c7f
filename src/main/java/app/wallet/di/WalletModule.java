package app.wallet.di;

import android.os.Bundle;

/** The wallet graph's module (app.media.ViewModelFactoryAction builds one per wallet id): the wallet screen's arguments. */
public final class WalletModule {
    public Bundle provideArgs(String walletId) {
        Bundle args = new Bundle();
        args.putString("args_wallet_id", walletId);
        return args;
    }
}
