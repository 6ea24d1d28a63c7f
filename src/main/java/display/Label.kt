package display

/** An entry's light and dark images (app.media.ImageUrls), under the name app.wallet5.WalletHelper gives an exchange order's. */
typealias Label = app.media.ImageUrls
