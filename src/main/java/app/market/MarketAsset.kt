package app.market

import app.asset4.Asset

/** An asset as the market lists it. */
data class MarketAsset(val asset: Asset)
