package exchange

/** The DEX details screen's controller factory (kind 1) under the name app.balance3.ExchangeDetailsDexFragment makes it by. */
typealias ControllerFactories = app.pin.DexDetailsViewFactory
