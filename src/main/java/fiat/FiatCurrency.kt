package fiat

/** The selected fiat currency under the name the EVM token-history step (app.evm.data.CombineTokenTransactionsFunction) imports. */
typealias FiatCurrency = app.fiat.FiatCurrency
