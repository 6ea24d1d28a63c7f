package app.exchange.jalveno

/**
 * The kind of exchange an asset pair goes through: [DEX] (ordinal 0, on-chain swap) or one of the two
 * centralized kinds (ordinals 1 and 2, fixed or floating rate). Presets store it by name.
 */
enum class AssetType {
    DEX,
    FIXED_RATE,
    FLOATING_RATE,
}
