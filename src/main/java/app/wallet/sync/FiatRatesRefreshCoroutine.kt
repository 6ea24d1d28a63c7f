/*
 * Refreshes the stored fiat currencies and returns Closed on success or FiatFailure if any step
 * throws. A USD entry is added when the fetched list lacks one. Selection then falls back from the
 * stored choice to USD, so a selection is always found.
 */
package app.wallet.sync

import app.api3.FiatCurrency
import app.media.ImageUrls
import app.wallet.state.WalletState
import java.math.BigDecimal

class FiatRatesRefreshCoroutine(private val useCase: FiatRatesStore) {
    suspend operator fun invoke(): WalletState {
        val gateway = useCase.fiatCurrencyGateway
        return try {
            val currencies = gateway.fetchFiatCurrencies().toMutableList()
            if (currencies.none { it.code == "USD" }) {
                val usd = FiatCurrency(
                    "US Dollar",
                    "USD",
                    "$",
                    BigDecimal.ONE,
                    ImageUrls(
                        "https://static.wallet.example/fiats/logos/USD.png",
                        "https://static.wallet.example/fiats/logos/USD.png"
                    ),
                    false
                )
                currencies.add(usd)
            }
            val prefs = gateway.getSelectedFiatCurrency()
            // Example: if the stored code is EUR and EUR is absent from the fetched list, USD is
            // the currency chosen.
            val selected = currencies.firstOrNull { it.code == prefs.code }
                ?: currencies.firstOrNull { it.code == "USD" }
            // The flag is set on the object before the list is inserted, so the saved list carries
            // the selection.
            selected?.let { it.isSelected = true; gateway.setSelectedFiatCurrency(it) }
            gateway.clearAndInsertFiatCurrencies(ArrayList(currencies))
            WalletState.Closed
        } catch (t: Exception) {
            WalletState.FiatFailure(t)
        }
    }
}
