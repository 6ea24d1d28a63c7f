package balance

import app.balance3.ExchangeDetailsDexFragment

/**
 * The DEX exchange details screen's component (dexdi.ExchangeDetailsDexComponent): app.balance3.BalanceLoader makes
 * it ([BalanceCalculator]) over the exchange screen's graph, and the screen keeps it in its componentHolder.
 */
interface BalanceWrapper {
    /** Sets the screen's model, made for the screen's option, fee amount and fee description. */
    fun inject(fragment: ExchangeDetailsDexFragment)
}
