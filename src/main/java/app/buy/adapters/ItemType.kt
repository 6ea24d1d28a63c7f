package app.buy.adapters

/** The rows of the buy providers list (ProvidersAdapter, SpacingDecoration): their view type is the ordinal. */
enum class ItemType {
    TEXT,
    CARD,
}
