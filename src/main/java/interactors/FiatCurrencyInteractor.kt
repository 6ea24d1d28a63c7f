package interactors

import app.domain.ConfigTrigger
import app.fiat.FiatCurrency
import app.fiat.FiatCurrencyGateway
import models.FiatCurrencyItem

/** The fiat selector's use of the currencies: the list the backend offers (the one in use marked) and the choice of one. */
class FiatCurrencyInteractor(private val fiatCurrencyGateway: FiatCurrencyGateway, private val configTrigger: ConfigTrigger) {

    suspend fun fetch(): List<FiatCurrencyItem> {
        val selected = fiatCurrencyGateway.getSelectedFiatCurrency().code
        return fiatCurrencyGateway.fetchFiatCurrencies().map { FiatCurrencyItem(it.copy(isSelected = it.code == selected)) }
    }

    /** The backend keeps the wallet's fiat currency in its configuration, so the choice is sent there too. */
    fun select(currency: FiatCurrency) {
        fiatCurrencyGateway.setSelectedFiatCurrency(currency.copy(isSelected = true))
        configTrigger()
    }
}
