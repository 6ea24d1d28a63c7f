package app.ui.binding

import io.noone.androidwallet.databinding.ScreenQrScannerBinding

/** The QR scanner's views (its viewport and error line), under the name app.selector.ui.CoinClickDispatcher casts them to. */
typealias ViewPortBinding = ScreenQrScannerBinding

/** The scanner's message line is its error line (kind 1 shows the scanner's SimpleErrorModel there). */
val ScreenQrScannerBinding.tvMessage get() = tvError
