package currencydi

import currency.CurrencyFragment

/** Injects the fiat currency choice's screen (app.di2.CurrencyMembersInjector is the generated one). */
interface CurrencyInjector {
    fun inject(currencyFragment: CurrencyFragment)
}
