/*
 * Builds a wallet currency fragment's presenter from two helpers made on each call. Both helpers
 * are fed by the app component's clock provider, and the second also takes the ledger manager and
 * the wallet store.
 */
package app.di2;

import app.callbacks3.Callback;
import app.currency.holders.SendConfigDependencies;
import app.erc20.send.MultiFunctionAdapter;
import app.mapping.OptionalModuleUtils;
import wallet.currency.WalletCurrencyFragment;
import wallet.currency.WalletCurrencyPresenter;

public final class ProcessorMembersInjector implements Callback {
    public final AppComponent component;
    public final OptionalModuleUtils loader;

    public ProcessorMembersInjector(AppComponent component, OptionalModuleUtils loader) {
        this.component = component;
        this.loader = loader;
    }

    @Override
    public final void onResult(WalletCurrencyFragment walletCurrencyFragment) {
        AppComponent component = this.component;
        // clockProvider.get() is called once per helper, so the two helpers get the same clock
        // only if that provider is scoped.
        MultiFunctionAdapter multiFunctionAdapter = new MultiFunctionAdapter(component.clockProvider.get());
        SendConfigDependencies sendConfigDependencies = new SendConfigDependencies(component.clockProvider.get(), component.ledgerManager.get(), component.walletStore.get());
        walletCurrencyFragment.walletCurrencyPm = new WalletCurrencyPresenter(multiFunctionAdapter, sendConfigDependencies);
    }
}
