package modules

/** The Dagger module that makes the exchange's fixed-price store (app.erc20.send.DependencyProvider, order 2); it holds nothing. */
class ExchangeModule
