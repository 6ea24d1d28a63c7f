package dexdi

/** The DEX details screen's component under the name the screen holds it by (app.balance3.BalanceLoader makes it). */
typealias ExchangeDetailsDexComponent = balance.BalanceWrapper
