package currency

/** The presentation model of the fiat currency choice's screen (currency.CurrencyFragment); app.di2.CurrencyMembersInjector hands it over, nothing reads it yet. */
class CurrencyPm
