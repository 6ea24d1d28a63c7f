package app.exchange.jalveno

/**
 * The kind of exchange an asset pair goes through: [DEX] (ordinal 0, on-chain swap) or one of the two
 * centralized kinds (ordinal 1 the floating rate, 2 the fixed rate, as the first commit's SubmitCalculatorEvent reads them). Presets store it by name.
 */
enum class AssetType {
    DEX,
    FLOATING_RATE,
    FIXED_RATE,
}
