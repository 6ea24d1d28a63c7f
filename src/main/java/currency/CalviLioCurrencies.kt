package currency

import app.state2.FiatAmount
import app.state2.SelectedAssetModel

/** What the buy provider offers (app.swap2.SwapViewModel loads it): the fiats paid with and the crypto assets bought. */
data class CalviLioCurrencies(
    val fiats: List<FiatAmount>,
    val cryptos: List<SelectedAssetModel>,
)
