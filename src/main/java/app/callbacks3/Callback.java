package app.callbacks3;

import wallet.currency.WalletCurrencyFragment;

/**
 * Receives the chosen wallet currency fragment.
 */
public interface Callback {

    void onResult(WalletCurrencyFragment wallet);
}
