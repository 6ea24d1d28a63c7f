package app.ui.binding

/** The QR scanner's views (its viewport, error and message), under the name app.selector.ui.CoinClickDispatcher casts them to. */
typealias ViewPortBinding = io.noone.androidwallet.databinding.ScreenQrScannerBinding
