package app.exchange.jalveno

/** The allowed amount range under the name the send screen's amount hint reads it by (MultiplexHandler kind 12). */
typealias AmountRange = CommonExchangeRangeEntity
