package app.assets

/** The asset a price alert is set on (app.pricealert.ServiceFactory kind 0 hands it to the alert's state). */
typealias AssetEntity = app.alerts2.PriceAlertCryptoEntity
