package app.format

/** formatting.CurrencyFormatter under the name the set-limit model's injector (app.di2.ViewModelBinder) makes it by. */
typealias CurrencyFormatter = formatting.CurrencyFormatter
