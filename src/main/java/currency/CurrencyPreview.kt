package currency

import app.state2.FiatAmount
import app.state2.SelectedAssetModel
import common.Optional

/** The fiat and the crypto the buy screen opens with (app.swap2.PreviewConsumer): either may be missing. */
data class CurrencyPreview(
    val fiat: Optional<FiatAmount>,
    val crypto: Optional<SelectedAssetModel>,
)
