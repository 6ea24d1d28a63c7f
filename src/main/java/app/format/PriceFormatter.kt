package app.format

/** The price alert screen's rows builder (its price formatting) under the name app.pricealert.PriceAlertScreenFactory uses. */
typealias PriceFormatter = app.assets2.AssetDetailItemsBuilder
