package app.exchange.jalveno

/** The exchange kind under the name the swap's submit steps use (app.jalveno.SwapViewModel, SwapActionHandler): [AssetType]. */
typealias RateType = AssetType
