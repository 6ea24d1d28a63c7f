/*
 * Gives a currency fragment its pm from currencyPmProvider, a public field that must be assigned
 * before inject is called.
 */
package app.di2;

import currency.CurrencyFragment;
import currency.CurrencyPm;
import currencydi.CurrencyInjector;
import dagger.internal.Factory;

public final class CurrencyMembersInjector implements CurrencyInjector {
    public Factory<CurrencyPm> currencyPmProvider;

    @Override
    public final void inject(CurrencyFragment currencyFragment) {
        currencyFragment.pm = currencyPmProvider.get();
    }

}
