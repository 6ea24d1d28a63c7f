package app.exchange.ui2

/** The kind of selector a buy screen row opens ([PinFragment]), under the name app.di4.ScreenProvider picks its list model by. */
typealias ScreenType = PinFragment
