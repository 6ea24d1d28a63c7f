package dialogs

/** A market list row (coin, price, growth) under the name the asset-details arguments and events use. */
typealias MarketViewModel = MarketListItem
