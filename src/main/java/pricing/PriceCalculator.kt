package pricing

/** Prices a DEX exchange (handed to swap.ExchangeInteractor.createExchange); no member is called yet. */
interface PriceCalculator
