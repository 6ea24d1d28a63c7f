package app.orderbook

/** The order book the order-book feature's graph hands out (app.component.FeatureComponent.orderBook); its members are read nowhere. */
interface OrderBookRepository
