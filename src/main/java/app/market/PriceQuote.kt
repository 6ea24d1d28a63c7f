package app.market

/** The price of one asset in another, as an exchange draft carries it. */
class PriceQuote
