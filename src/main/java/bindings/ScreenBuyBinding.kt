package bindings

/** The binding of screen_buy (app.swap2.BuyFragment), as the build generates it. */
typealias ScreenBuyBinding = io.noone.androidwallet.databinding.ScreenBuyBinding
