package app.fiat

/** FiatCurrencyHolder under the name the set-limit model's injector (app.di2.ViewModelBinder) makes it by. */
typealias SelectedFiatCurrencyUseCase = app.currency.holders.FiatCurrencyHolder
