package app.wallet.limits

import app.fiat.FiatCurrency
import java.math.BigDecimal

/** The daily send limit for an amount in the selected fiat currency, as app.viewmodel.ViewModelProviderImpl.fetchFee reads it on each currency change. */
interface LimitsGateway {
    fun getLimits(currency: FiatCurrency, amount: BigDecimal): BigDecimal
}
