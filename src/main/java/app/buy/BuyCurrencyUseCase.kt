package app.buy

import app.buypreview.GetBuyPreviewUseCase
import app.wallet.request.RequestFactory

/**
 * The buy-currency step: the request factory that builds the request between two wallets, with the
 * buy preview step; built by app.tron.ProviderFactory kind 1.
 */
class BuyCurrencyUseCase(
    val requestFactory: RequestFactory,
    val getBuyPreviewUseCase: GetBuyPreviewUseCase
)
