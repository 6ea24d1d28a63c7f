package app.rx4

/** The price alert editor's graph maker under the name PriceAlertFragment.onPreCreate calls it by. */
typealias PinFragment = ScreenStateProvider
