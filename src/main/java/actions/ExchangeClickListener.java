/*
 * Click handler that sends a provider's terms-of-use URL into a view model relay, with kind
 * choosing the screen. Kind 0 expects a BuyFragment host and emits the URL on its
 * ExchangeViewModel's submitEvents. Any other kind expects a ProvidersFragment host and emits on
 * its OrderFormViewModel's selectedProvider. Item and host are fixed at construction, so each
 * instance serves one row.
 */
package actions;

import android.view.View;

import app.base.KeyboardAwareFragment;

import app.exchange.ui2.ProviderSelectorDataModel;

import app.buy.providers.OrderFormViewModel;
import app.buy.providers.ProvidersFragment;

import app.di8.ComponentHolder;

import relays.BindingHelper;

import app.buy.providers.ProviderComponent;

public final class ExchangeClickListener implements View.OnClickListener {
    public final int kind;
    public final KeyboardAwareFragment host;
    public final ProviderSelectorDataModel item;

    public ExchangeClickListener(ProviderSelectorDataModel item, KeyboardAwareFragment host, int i) {
        this.kind = i;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View it) {
        // The host is held as a KeyboardAwareFragment and downcast in each branch. If the kind
        // does not match the host's real class, or its view model's class, the click fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                KeyboardAwareFragment fragment = this.host;
                ProviderSelectorDataModel item = this.item;
                BuyFragment.Companion companion = BuyFragment.companion;
                String url = item.termsOfUseUrl;
                BindingHelper.emit(((ExchangeViewModel) ((BuyFragment) fragment).getViewModel()).submitEvents, url);
                return;
            default:
                KeyboardAwareFragment fragment2 = this.host;
                ProviderSelectorDataModel item2 = this.item;
                ComponentHolder<ProviderComponent> holder = ProvidersFragment.viewModelHolder;
                String url2 = item2.termsOfUseUrl;
                BindingHelper.emit(((OrderFormViewModel) ((ProvidersFragment) fragment2).getViewModel()).selectedProvider, url2);
                return;
        }
    }
}
