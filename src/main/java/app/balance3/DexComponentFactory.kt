package app.balance3

/** The DEX details screen's component factory under the name the screen calls it by (ExchangeDetailsDexFragment.injectDependencies). */
typealias DexComponentFactory = BalanceLoader
